/*
 * Sets up the process-wide application object and the xUtils database when the app starts.
 * onCreate records the instance, initialises xUtils and only then opens "cartoon.db" from
 * daoConfig. Other classes reach the database through getInstance().getDb(), which returns null
 * until onCreate has run.
 */
package com.cyretix.cartoonpro;

import android.app.Application;

import org.xutils.DbManager;
import org.xutils.x;

public class CartoonApp extends Application {
    private static CartoonApp instance;
    /**
     * Version 1 database. Write-ahead logging is switched on each time the database opens. The
     * upgrade callback is empty, so raising the version runs no migration here.
     */
    private DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("cartoon.db")
            .setDbVersion(1)
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    /*开启多线程并发处理*/
                    db.getDatabase().enableWriteAheadLogging();
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    /*数据库升级*/
                }
            });
    private DbManager db;

    public static CartoonApp getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        setDb(x.getDb(daoConfig));
    }


    public DbManager getDb() {
        return db;
    }

    public void setDb(DbManager db) {
        // A null argument is never stored: the handle is fetched again from daoConfig instead.
        if (db == null) {
            setDb(x.getDb(daoConfig));
            return;
        }
        this.db = db;
    }
}
