/*
 * Static helpers that the binding Impl classes call from executeBindings to load a drawable by
 * name and to apply AppConfig's shared typefaces.
 */
package com.eldebex.yogadaily;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BindingAdapters
{
    public static void loadImageByName(ImageView view, String name)
    {
        Context ctx = view.getContext();
        // getIdentifier returns 0 when no drawable has this name.
        int resId = ctx.getResources().getIdentifier(name, "drawable",
                        ctx.getPackageName());
        // Any exception while building or starting the Picasso request is logged with the id
        // instead of propagating into executeBindings.
        try
        {
            RequestCreator creator = Picasso.get().load(resId);
            creator.placeholder(R.drawable.rad_loading);
            creator.into(view);
        }
        catch (Exception e)
        {
            Log.d("Image Error", String.valueOf(resId));
        }
    }

    public static void setBoldFont(TextView view, String name)
    {
        // The name argument is not read.
        view.setTypeface(AppConfig.boldTypeface);
    }

    public static void setNormalFont(TextView view, String name)
    {
        view.setTypeface(AppConfig.normalTypeface);
    }
}
