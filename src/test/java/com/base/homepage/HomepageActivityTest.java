package com.base.homepage;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public homepage of another version: company news, services and industry news from the store. */
@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {

    @Before
    public void outsidePicturesGoNowhere() {
        // The banner and the menu cards load pictures from outside hosts: send them to a closed local port.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "1");
        }
    }

    @Test
    public void showsTheStoresNewsOnEachPage() {
        TestSupport.login("nurse01", "123456");
        HomepageActivity home = OtherScreens.start(HomepageActivity.class, null);
        OtherScreens.waitText(home, "居家养老服务项目启动");

        ViewPager pages = home.findViewById(R.id.viewpager);
        OtherScreens.click(home.findViewById(R.id.hp_ll_news));
        assertEquals(2, pages.getCurrentItem());
        OtherScreens.waitText(home, "居家养老服务规范解读");

        OtherScreens.click(home.findViewById(R.id.hp_ll_service));
        assertEquals(1, pages.getCurrentItem());
        OtherScreens.tap(pages, "适老产品");
        OtherScreens.waitText(home, "东北大米");
    }
}
