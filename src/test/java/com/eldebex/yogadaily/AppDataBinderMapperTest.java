/*
 * Checks under Robolectric that AppDataBinderMapper yields a binding only when the layout id it is
 * asked for agrees with the tag on the inflated root. The one test covers three results: the
 * generated binding type, an exception, and null.
 */
package com.eldebex.yogadaily;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.eldebex.yogadaily.databinding.CategoryItemBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest
{
    /**
     * A known layout binds only with its own root tag: a wrong tag and no tag are refused, and an
     * unknown layout gets no binding.
     */
    @Test
    public void bindsKnownLayoutByItsTag()
    {
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflating with a null parent gives a detached root that keeps the tag its layout
        // assigns.
        View row = inflater.inflate(R.layout.row_category_item, null);
        assertTrue(mapper.getDataBinder(null, row, R.layout.row_category_item) instanceof CategoryItemBindingImpl);

        View other = inflater.inflate(R.layout.row_home_item, null);
        // The home-item root carries its own layout's tag, so asking for the category layout is
        // expected to fail with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, other, R.layout.row_category_item));
        // With the tag cleared, even the matching layout id is expected to fail.
        other.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, other, R.layout.row_home_item));
        // drawer_row has no binding, so the expected result is null rather than an exception.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.drawer_row, null), R.layout.drawer_row));
    }
}
