/*
 * Starts the app under Robolectric and checks its wiring. The application's database must be named
 * cartoon.db, use write-ahead logging, and answer a query on the order table. Every activity that
 * answers the launcher intent must hold a list inside a SwipeRefreshLayout, with an adapter set.
 */
package com.cyretix.cartoonpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.cyretix.cartoonpro.chapter.OrderInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class AppStartTest extends AppTestCase {

    @Test
    public void appOpensItsDatabase() throws Exception {
        CartoonApp app = (CartoonApp) RuntimeEnvironment.getApplication();
        assertEquals(app, CartoonApp.getInstance());
        assertEquals("cartoon.db", app.getDb().getDaoConfig().getDbName());
        assertTrue(app.getDb().getDatabase().isWriteAheadLoggingEnabled());
        // Passes as long as the query on the OrderInfo table runs without throwing.
        app.getDb().selector(OrderInfo.class).findAll();
    }

    @Test
    public void launcherIntentOpensMainAndHome() throws Exception {
        List<String> names = new ArrayList<>();
        for (Activity activity : launchFromLauncher()) {
            String name = activity.getClass().getName();
            names.add(activity.getClass().getSimpleName());
            RecyclerView list = findList(activity);
            assertNotNull(name, list);
            assertTrue(name, list.getParent() instanceof SwipeRefreshLayout);
            assertNotNull(list.getAdapter());
        }
        // Both MainActivity and HomeActivity must answer the launcher intent; the names are the
        // failure message.
        assertTrue(names.toString(), names.contains("MainActivity") && names.contains("HomeActivity"));
    }

    /**
     * Returns the first of mainRv or homeRv found in the activity's views, or null when it has
     * neither.
     */
    private static RecyclerView findList(Activity activity) {
        for (int id : new int[]{R.id.mainRv, R.id.homeRv}) {
            if (activity.findViewById(id) != null) {
                return activity.findViewById(id);
            }
        }
        return null;
    }
}
