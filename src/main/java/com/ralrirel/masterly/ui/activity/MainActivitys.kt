/*
 * Hosts four fragments behind a bottom tab bar and ties the activity's lifecycle to it. onCreate
 * registers a receiver for the "exit_app" broadcast, passes the saved state to the bar, then adds
 * the tabs; onSaveInstanceState hands the bar's state back. The activity finishes when that
 * broadcast arrives or when back is pressed twice within two seconds. onDestroy unregisters the
 * receiver, and MobclickAgent is told of each resume and pause.
 */
package com.ralrirel.masterly.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent

import com.ralrirel.masterly.R
import com.ralrirel.masterly.ui.fragment.BuyFragment
import com.ralrirel.masterly.ui.fragment.MeFragment
import com.ralrirel.masterly.ui.fragment.SortFragment
import com.ralrirel.masterly.ui.fragment.StudentCorusFragment
import com.ralrirel.masterly.ui.login.activity.LoginActivity
import com.garriro.network.base.BaseApplication
import com.garriro.network.utils.AToast
import com.garriro.network.widget.MainNavigateTabBar
import com.umeng.analytics.MobclickAgent

class MainActivitys : AppCompatActivity() {

    var register_url = ""
    private var receiver: MyReceiver? = null
    /**
     * Set when the receiver is registered, so onDestroy unregisters it at most once; unregistering
     * a receiver that is not registered throws IllegalArgumentException.
     */
    var mReceiverTag = false
    var isFinish = false
    private var mNavigateTabBar: MainNavigateTabBar? = null
    /**
     * The time in milliseconds of the last back press that showed the exit toast; starting at 0
     * means the first press always shows it.
     */
    var mExitTime: Long = 0
    private fun registerBroadcast() {
        receiver = MyReceiver()
        val filter = IntentFilter()
        filter.addAction("exit_app")
        mReceiverTag = true
        registerReceiver(receiver, filter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        registerBroadcast()
        mNavigateTabBar = findViewById<MainNavigateTabBar>(R.id.mainTabBar)
        // The bar gets the saved bundle before any tab is added; on a first launch that bundle is
        // null.
        mNavigateTabBar!!.onRestoreInstanceState(savedInstanceState)
        // Tabs are added in display order, each with a normal icon, a selected icon and a title
        // from the companion object.
        mNavigateTabBar!!.addTab(StudentCorusFragment::class.java, MainNavigateTabBar.TabParam(R.mipmap.home_nomer, R.mipmap.home_select, TAG_PAGE_HOME))
        mNavigateTabBar!!.addTab(SortFragment::class.java, MainNavigateTabBar.TabParam(R.mipmap.ask_nomer, R.mipmap.ask_select, TAG_PAGE_ASK))
        mNavigateTabBar!!.addTab(BuyFragment::class.java, MainNavigateTabBar.TabParam(R.mipmap.buys_nomer, R.mipmap.buys_select, TAG_PAGE_BUY))
        mNavigateTabBar!!.addTab(MeFragment::class.java, MainNavigateTabBar.TabParam(R.mipmap.me_nomer, R.mipmap.me_select, TAG_PAGE_ME))
        // A selection reported through this listener opens LoginActivity, while the plain listener
        // set next does nothing.
        mNavigateTabBar!!.setTabSelectListener1 {
            startAct(LoginActivity::class.java)
        }
        mNavigateTabBar!!.setTabSelectListener { }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mNavigateTabBar!!.onSaveInstanceState(outState)
    }

    /**
     * Extras are copied into the intent only when a bundle is given; both overloads use the same
     * slide transition.
     */
    fun startAct(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left)
    }

    fun startAct(clz: Class<*>) {
        val intent = Intent(this, clz)
        startActivity(intent)
        overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms shows the toast and stores 10000. A second press at
            // 11500 is 1500 ms later, so the activity finishes; at 12500 the toast would show
            // again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                AToast.show("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mReceiverTag) {
            mReceiverTag = false
            unregisterReceiver(receiver)
        }
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    inner class MyReceiver : BroadcastReceiver() {

        /**
         * Any sender of the "exit_app" action finishes this activity; other actions are ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "exit_app") {
                this@MainActivitys.finish()
            }
        }
    }

    companion object {
        /**
         * These titles are read once, when the companion object initializes, from the application
         * instance rather than this activity.
         */
        private val TAG_PAGE_HOME = BaseApplication.getInstance().getString(R.string.home)
        private val TAG_PAGE_BUY = BaseApplication.getInstance().getString(R.string.buy)
        private val TAG_PAGE_ME = BaseApplication.getInstance().getString(R.string.me)
        private val TAG_PAGE_ASK = BaseApplication.getInstance().getString(R.string.contents)
    }

}
