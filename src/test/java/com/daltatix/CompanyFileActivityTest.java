package com.daltatix;

import static org.junit.Assert.assertTrue;

import com.valritra.app.OtherScreens;
import com.valritra.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The admission page of another version: its title, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFileActivityTest {

    @Test
    public void showsItsTitleAndGoesBack() {
        CompanyFileActivity file = OtherScreens.start(CompanyFileActivity.class, null);
        assertTrue(OtherScreens.texts(file).contains("入住办理"));
        OtherScreens.click(file.findViewById(R.id.header_ll_back));
        assertTrue(file.isFinishing());
        // the back text inside that row closes it too
        CompanyFileActivity again = OtherScreens.start(CompanyFileActivity.class, null);
        OtherScreens.click(again.findViewById(R.id.header_tv_back));
        assertTrue(again.isFinishing());
    }
}
