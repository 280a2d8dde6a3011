/*
 * Supplies ViewPager pages for a list of image URLs. Each page is a new ImageView that is created
 * on demand, added to the container and returned as the page's key object. Glide fills the view
 * asynchronously. destroyItem removes that same view, and isViewFromObject matches pages by
 * identity.
 */
package com.belleto.dealersalesapp.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The dashboard's offer slider: one page per image URL, each loaded with Glide.
 */
public class SlidingImage_Adapter extends PagerAdapter {
    private final Activity activity;
    private final List<String> imageList;

    public SlidingImage_Adapter(Activity activity, List<String> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the count follows its size at the time of the call.
        return imageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide.with(activity) ties the load to the activity's lifecycle, and the page shows empty
        // until the image arrives.
        Glide.with(activity).load(imageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
