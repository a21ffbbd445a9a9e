/*
 * Returns the running application as MyApplication; null before onCreate has run.
 */
package com.ralrirel.masterly.app;

import com.garriro.network.base.BaseApplication;

public class MyApplication extends BaseApplication {

    public static MyApplication getInstance() {
        return (MyApplication) BaseApplication.getInstance();
    }
}
