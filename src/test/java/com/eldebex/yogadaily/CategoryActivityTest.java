package com.eldebex.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.eldebex.yogadaily.Start.row;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.yogadaily.databinding.CategoryItemBinding;
import com.eldebex.yogadaily.databinding.HomeItemBinding;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest
{
    CategoryActivity activity;

    @Before
    public void startScreen() throws Exception
    {
        // Picasso's singleton and its memory cache outlive a test; each test starts as a new
        // process, without them.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Start.setupProviders(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
    }

    static int shownResource(ImageView view)
    {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /**
     * Job 2: one row per seeded category in id order, with bold title, subtitle and an icon that
     * Picasso loads by drawable name after showing the placeholder; the toolbar carries the
     * drawer toggle and the more-apps image its placeholder.
     */
    @Test
    public void listsSeededCategories() throws InterruptedException
    {
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getItemCount());
        CategoryItemBinding first = row(list, 0);
        assertEquals("पूरे शरीर का व्यायाम और ऊर्जा", first.titleText.getText().toString());
        assertEquals("सूर्य नमस्कार", first.subtitleText.getText().toString());
        assertEquals(AppConfig.boldTypeface, first.titleText.getTypeface());
        assertEquals(R.drawable.rad_loading, shownResource(first.iconImage));
        for (int i = 0; i < 250 && shownResource(first.iconImage) == R.drawable.rad_loading; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(R.drawable.cat_surya, shownResource(first.iconImage));
        CategoryItemBinding last = row(list, 3);
        assertEquals("आसन", last.subtitleText.getText().toString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        assertEquals(R.drawable.fs_more_app, shownResource((ImageView) activity.findViewById(R.id.moreApps)));
    }

    /**
     * Job 3: typing filters the rows, a text that matches nothing empties the list, and clearing
     * the text brings all rows back.
     */
    @Test
    public void searchFiltersRows()
    {
        EditText search = activity.findViewById(R.id.search);
        search.setText("pranayam");
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("प्राणायाम", ((CategoryItemBinding) row(list, 0)).subtitleText.getText().toString());
        search.setText("xyz");
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /**
     * Job 4: a tapped row opens HomeActivity for its category, with the caption as title, the
     * img<id> header and the category's items in itemid order.
     */
    @Test
    public void tapOpensCategory() throws Exception
    {
        RecyclerView list = activity.findViewById(R.id.list);
        ((CategoryItemBinding) row(list, 1)).card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("id", 0));

        HomeActivity home = (HomeActivity) Start.startActivity(intent);
        assertEquals("प्राणायाम", home.getSupportActionBar().getTitle().toString());
        ImageView header = home.findViewById(R.id.imgItem);
        assertEquals(R.drawable.img2, shadowOf(header.getDrawable()).getCreatedFromResId());
        RecyclerView items = home.findViewById(R.id.list);
        assertEquals(3, items.getAdapter().getItemCount());
        HomeItemBinding firstItem = row(items, 0);
        assertEquals("अनुलोम विलोम", firstItem.titleText.getText().toString());
        assertEquals("एक नासिका से साँस लें और दूसरी से छोड़ें।", firstItem.subtitleText.getText().toString());
        assertEquals("भ्रामरी", ((HomeItemBinding) row(items, 2)).titleText.getText().toString());
    }
}
