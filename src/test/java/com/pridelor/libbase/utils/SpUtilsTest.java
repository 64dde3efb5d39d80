package com.pridelor.libbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {

    @Test
    public void blankNameSharesTheDefaultFile() {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.init(context);
        SpUtils.getDefault().putString2("k", "v");
        assertSame(SpUtils.getDefault(), SpUtils.get(" "));
        assertEquals("v", context.getSharedPreferences("qnet_shared_data", Context.MODE_PRIVATE)
                .getString("k", null));
    }
}
