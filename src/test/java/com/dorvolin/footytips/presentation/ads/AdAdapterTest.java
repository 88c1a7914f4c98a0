/*
 * Wraps a five-row adapter in AdAdapter with the ad row at position 2 and checks the position
 * arithmetic. The count grows by one, a row before the ad keeps its view type, the ad row reports
 * -666, and a row after it maps one place back.
 */
package com.dorvolin.footytips.presentation.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdsManager;

/** One ad row among the wrapped adapter's rows, at the start position, the rows after it one on. */
@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    /**
     * Five rows whose view type is 10 plus the position, so the wrapped row behind any adapter row
     * can be read off its type.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 5;
        }

        @Override
        public int getItemViewType(int position) {
            return 10 + position;
        }
    }

    @Test
    public void adRowSitsAtTheStartPositionAndShiftsTheRowsAfterIt() {
        Context context = RuntimeEnvironment.getApplication();
        // The 2 among the arguments matches getAdPosition below; the string and layout ids are
        // platform resources.
        AdAdapter adapter = new AdAdapter(context, new Rows(), new HashSet<AdManagerAdView>(), new AdsManager(context),
                android.R.string.ok, android.R.string.ok, 0, 2, android.R.layout.simple_list_item_1, true);

        assertEquals(6, adapter.getItemCount());
        assertEquals(2, adapter.getAdPosition());
        // Adapter row 1 lies before the ad, so it is wrapped row 1 with type 11; adapter row 3
        // lies after it, so it is wrapped row 2 with type 12.
        assertEquals(11, adapter.getItemViewType(1));
        assertEquals(-666, adapter.getItemViewType(2));
        assertEquals(12, adapter.getItemViewType(3));
        // unadjustPosition goes the other way: wrapped row 3 comes after the ad, so it is shown at
        // adapter row 4.
        assertEquals(4, adapter.unadjustPosition(3));
    }
}
