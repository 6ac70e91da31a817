/*
 * Feeds a ViewPager one page per entry of the id array: each page is built on demand as a new
 * ImageView and removed from the container when the pager drops it.
 */
package app.abcd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per image id, each page an ImageView showing that image.
 */
public class LetterPagerAdapter extends PagerAdapter {
    private final Context context;
    private final Integer[] imageIds;

    public LetterPagerAdapter(Context context, Integer[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object instantiateItem returns is the page view itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageIds[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes instantiateItem by removing the same ImageView it added.
        container.removeView((View) object);
    }
}
