/*
 * Checks CompImageNameWidget's two display modes: with a null logo URL it shows initials made from
 * the name and hides the image, and with a URL it hides the initials and shows the image. Binding
 * twice on the same widget shows that a later bind switches the mode on the same views.
 */
package com.dorvolin.footytips.presentation.competition.view.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompImageNameWidgetTest {

    @Test
    public void showsInitialsWithoutALogoAndTheImageWithOne() {
        CompImageNameWidget widget = new CompImageNameWidget(RuntimeEnvironment.getApplication());
        // The views are looked up once and read again after each bind.
        TextView initials = widget.findViewById(R.id.initials);
        ImageView image = widget.findViewById(R.id.compDisplayImage);

        widget.bindModel(new CompetitionModel(3, "office tipsters", null, 1, "afl"));
        // "office tipsters" gives "OT", the first letter of each word in upper case.
        assertEquals("OT", initials.getText().toString());
        assertEquals(View.VISIBLE, initials.getVisibility());
        assertEquals(View.GONE, image.getVisibility());

        // Only visibility is checked here, not whether the image at the URL loads.
        widget.bindModel(new CompetitionModel(3, "office tipsters", "http://127.0.0.1:1/logo.png", 1, "afl"));
        assertEquals(View.GONE, initials.getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
