package com.cyretix.cartoonpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.stub.StubServer;
import com.cyretix.cartoonpro.ui.activity.CartoonDirectoryActivity;
import com.cyretix.cartoonpro.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.x;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the stand-in servers and resets the statics that outlive a
 * test. Glide's singleton is kept for the whole run: torn down between tests, a later test was at
 * times handed its shut-down engine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void resetStatics() throws Exception {
        CartoonApp.getInstance().getDb().close();
        setStatic(x.Ext.class, "app", null);
        setStatic(CartoonRepository.class, "instance", null);
        setStatic(OrderApi.class, "instance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lets the main looper's clock run on, for the app's delayed messages. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Starts each activity that the launcher intent finds, as the launcher does. */
    protected static List<Activity> launchFromLauncher() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> activities = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            String name = info.activityInfo.name;
            activities.add(launch(Class.forName(name).asSubclass(Activity.class), new Intent(launcher).setClassName(info.activityInfo.packageName, name)));
        }
        return activities;
    }

    /** Opens the directory of the newest list's row {@code position} as a tap on it does. */
    protected static CartoonDirectoryActivity openDirectory(int position, final int rows) throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        final RecyclerView books = home.findViewById(R.id.homeRv);
        waitFor(() -> books.getAdapter().getItemCount() == 20);
        click(books, position);
        CartoonDirectoryActivity directory = launch(CartoonDirectoryActivity.class, started(home));
        final RecyclerView chapters = directory.findViewById(R.id.directoryRv);
        waitFor(() -> chapters.getAdapter().getItemCount() == rows);
        return directory;
    }

    /** The texts of the TextViews in a view, in layout order, the visible ones only. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Brings row {@code position} of a list on screen and clicks it. */
    protected static void click(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Pulls a SwipeRefreshLayout as a user would, calling its refresh listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    /** The intent of the activity that {@code activity} started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Binds row {@code position} of a list and returns its view. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
