package com.syrafen.screencorder.finger;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;


/**
 * What the start harness and the start tests share: the launcher intent, starting the activity an
 * intent names, waiting (bounded) for the app's posted and background work, finding what is on show.
 */
public final class StartChain {

    private StartChain() {
    }

    /** The intent a home screen fires for the app: the manifest's LAUNCHER activity. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog fragment on show, or null. */
    public static DialogFragment dialog(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Taps a view of the dialog on show. */
    public static TextView tapInDialog(Activity activity, int id) {
        TextView view = dialog(activity).getDialog().findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
        return view;
    }

    public static BottomNavigationView bottomNav(Activity activity) {
        return find(activity.getWindow().getDecorView(), BottomNavigationView.class);
    }

    /** The first view of the type in the tree under root (root itself included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (root == null) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list with its rows bound and laid out on a 1080-wide screen, once it has some. */
    public static androidx.recyclerview.widget.RecyclerView laidOut(androidx.recyclerview.widget.RecyclerView list) {
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The innermost resumed fragment: the page the user sees. */
    public static Fragment currentPage(FragmentActivity activity) {
        Fragment page = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        boolean deeper = true;
        while (deeper) {
            deeper = false;
            for (Fragment f : fm.getFragments()) {
                if (f.isResumed() && !(f instanceof DialogFragment)) {
                    page = f;
                    fm = f.getChildFragmentManager();
                    deeper = true;
                    break;
                }
            }
        }
        return page;
    }


}
