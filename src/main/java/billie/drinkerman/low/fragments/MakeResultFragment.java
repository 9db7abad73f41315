/*
 * Presents three text pages in a ViewPager with a worm dots indicator and advances them
 * automatically on a timer. The shared field pos holds the current page. The timer task increments
 * and wraps it on the UI thread, and the page-change listener overwrites it when the user swipes.
 * As a result, the next automatic step continues from the page the user chose. The timer is
 * created in onCreateView and cancelled in onDestroyView.
 */
package billie.drinkerman.low.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import billie.drinkerman.low.R;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class MakeResultFragment extends Fragment {
    int texts[] = {R.string.bgdknjkr, R.string.nkjbhrsknse, R.string.jngbhsrnofks};
    int pos = 0;
    Timer timer;
    ViewPager viewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new Timer is created each time the view is created. Its background thread only posts
        // work to the UI thread, because views may be touched only there.
        timer = new Timer();
        View view = getLayoutInflater().inflate(R.layout.fragment_results,container,false);
        // Cycles through the three pages, wrapping back to the first one.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Switches to the UI thread before touching pos and viewPager, so both are read
                // and written only there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ++pos;
                        // From pos 2 the increment gives 3, which resets to 0, so the automatic
                        // order is 0, 1, 2, 0.
                        if(pos>2){
                            pos = 0;
                        }
                        viewPager.setCurrentItem(pos);
                    }
                });

            }
        },5000, 3000);
        // The first tick runs 5000 ms after scheduling and then every 3000 ms. viewPager is
        // assigned here, during onCreateView, well before that first tick.
        viewPager = view.findViewById(R.id.vp);
        viewPager.setAdapter(new PagerAdapter() {

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = getLayoutInflater().inflate(R.layout.item_text, container, false);
                TextView textView = view.findViewById(R.id.text);
                textView.setText(getString(texts[position]));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }

            @Override
            public int getCount() {
                // Fixed at 3 to match the length of texts and the wrap limit in the timer task.
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view==object;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps pos in step with manual swipes so the timer advances from the visible
                // page.
                pos = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        WormDotsIndicator wormDotsIndicator = view.findViewById(R.id.wd);
        wormDotsIndicator.setViewPager(viewPager);

        TextView textView = view.findViewById(R.id.tere);
        // Lets the tere text scroll inside its own bounds.
        textView.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer so no further ticks are scheduled after the view it turns is destroyed.
        timer.cancel();
    }
}
