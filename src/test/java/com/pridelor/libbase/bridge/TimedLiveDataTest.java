package com.pridelor.libbase.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimedLiveDataTest {

    @Test
    public void aValueSetAfterTheTimeoutFiredReachesTheObserver() throws Exception {
        TimedLiveData<String> data = new TimedLiveData<>();
        List<String> seen = new ArrayList<>();
        data.observeForever(seen::add);
        data.setValue("first");
        // The timeout fires on the timer thread after 1000 ms; its null waits on the main looper.
        Thread.sleep(1500);
        data.setValue("second");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first", "second"), seen);
    }

    @Test
    public void aValueExpiresOnce() throws Exception {
        List<String> set = new ArrayList<>();
        TimedLiveData<String> data = new TimedLiveData<String>() {
            @Override
            public void setValue(String value) {
                set.add(value);
                super.setValue(value);
            }
        };
        data.observeForever(value -> { });
        data.setValue("value");
        for (int i = 0; i < 2; i++) {
            Thread.sleep(1200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, Collections.frequency(set, null));
    }
}
