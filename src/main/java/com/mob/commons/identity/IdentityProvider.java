/*
 * Serves device identifiers (the oaid, Android ID, IMEI and serial holders) from a content
 * provider whose URI comes from StringTable. Each answer is cached in a CachedValue until its
 * expiry time. The synchronized getters delegate to queryValue, which returns the cached value
 * while it is unexpired and otherwise queries the provider, storing the value and its expiry. A
 * status other than 1000 registers a receiver that expires individual holders. isTrackingAllowed
 * re-reads the limit flag through the same query with forceUpdate set.
 */
package com.mob.commons.identity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.mob.commons.StringTable;

import java.util.ArrayList;

public class IdentityProvider extends IdentityBase {

	/**
	 * Each holder's key becomes the query's selection argument. The receiver matches broadcast
	 * keys against the same table entries to choose which holder to expire.
	 */
	private CachedValue imeiHolder = new CachedValue(StringTable.get(71));

	private CachedValue androidIdHolder = new CachedValue(StringTable.get(69));

	private CachedValue serialHolder = new CachedValue(StringTable.get(70));

	private CachedValue oaidHolder = new CachedValue(StringTable.get(75));

	private CachedValue limitFlagHolder = new CachedValue(StringTable.get(125));

	public IdentityProvider(Context con) {
		super(con);
	}

	private BroadcastReceiver refreshReceiver;

	@Override
	public synchronized String getOaid() {
		// Queries through the application context and returns null when no context is held.
		return context == null ? null : queryValue(context.getApplicationContext(), oaidHolder, false);
	}

	@Override
	public synchronized String getAndroidId() {
		return context == null ? null : queryValue(context.getApplicationContext(), androidIdHolder, false);
	}

	@Override
	public synchronized String getImei() {
		return context == null ? null : queryValue(context.getApplicationContext(), imeiHolder, false);
	}

	@Override
	public synchronized String getSerial() {
		return context == null ? null : queryValue(context.getApplicationContext(), serialHolder, false);
	}

	@SuppressWarnings("ConstantConditions")
	private String queryValue(Context context, CachedValue holder, boolean forceUpdate) {
		if (holder == null) {
			return null;
		}
		// A new holder has expireTime 0, so isValid is false and its first call always queries.
		// Forced queries skip the cache entirely.
		if (!forceUpdate && holder.isValid()) {
			return holder.value;
		}
		String ret = null;
		Uri uri = Uri.parse(StringTable.get(124));
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, null, null, new String[] { holder.key }, null);
			if (cursor != null) {
				// Only the first row is read.
				cursor.moveToFirst();
				int moi_idx = cursor.getColumnIndex(StringTable.get(126));
				if (moi_idx >= 0) {
					ret = cursor.getString(moi_idx);
					holder.setValue(ret);
				}

				// Forced queries, such as those from isTrackingAllowed, skip the expiry and status
				// handling. This keeps the status branch from calling back into isTrackingAllowed
				// without end.
				if (!forceUpdate) {
					int eti_idx = cursor.getColumnIndex(StringTable.get(130));
					if (eti_idx >= 0) {
						holder.setExpireTime(cursor.getLong(eti_idx));
					}

					int ps_idx = cursor.getColumnIndex(StringTable.get(119));
					if (ps_idx >= 0) {
						int ps = cursor.getInt(ps_idx);
						if (ps != 1000) {
							registerRefreshReceiver();
							if (!isTrackingAllowed(false)) {
								isTrackingAllowed(true);
							}
						}
					}
				}
				cursor.close();
			} else {
				if (forceUpdate) {
					// When a forced query gets no cursor, the limit flag is set to "1". A later
					// isTrackingAllowed(false) then reads it as not "0" and returns false.
					holder.setValue("1");
				}
				if (isTrackingAllowed(false)) {
					isTrackingAllowed(true);
				}
			}
		} catch (Throwable t) {
			ErrorCollector.getInstance().collect(t);
			if (cursor != null) {
				cursor.close();
			}
			ret = null;
		}
		return ret;
	}

	private void registerRefreshReceiver() {
		try {
			// The receiver is created and registered once per instance, and later calls reuse it.
			if (refreshReceiver == null) {
				IntentFilter fil = new IntentFilter();
				fil.addAction(StringTable.get(131));
				refreshReceiver = new BroadcastReceiver() {
					public void onReceive(Context context, Intent intent) {
						try {
							boolean equals = false;
							if (context != null && intent != null) {
								int type = intent.getIntExtra(StringTable.get(127), 0);
								// A broadcast counts only if its type is 2 and its list extra
								// contains this app's package name.
								if (type == 2) {
									ArrayList<String> appPkgList = intent.getStringArrayListExtra(StringTable.get(128));
									if (appPkgList != null) {
										equals = appPkgList.contains(context.getPackageName());
									}
								}
							}

							if (equals) {
								String key = intent.getStringExtra(StringTable.get(129));
								if (key != null) {
									if (key.equals(StringTable.get(71))) {
										// An expiry of 0 makes isValid false, so the next getter
										// call queries the provider again.
										imeiHolder.setExpireTime(0);
									} else if (key.equals(StringTable.get(69))) {
										androidIdHolder.setExpireTime(0);
									} else if (key.equals(StringTable.get(70))) {
										serialHolder.setExpireTime(0);
									} else if (key.equals(StringTable.get(75))) {
										oaidHolder.setExpireTime(0);
									}
								}
							}
						} catch (Throwable t) {
						}
					}
				};
				// Registered with a permission string, so only senders holding that permission can
				// deliver to it.
				context.registerReceiver(refreshReceiver, fil, StringTable.get(132), null);
			}
		} catch (Throwable t) {
		}
	}

	private boolean isTrackingAllowed(boolean forceUpdate) {
		// Uses the cached limit flag unless the call is forced or the flag was never loaded. The
		// result is true only when the flag equals "0".
		if (forceUpdate || limitFlagHolder == null || limitFlagHolder.getValue() == null) {
			String value = queryValue(context, limitFlagHolder, true);
			if (value != null && "0".equals(value)) {
				return true;
			}
			return false;
		}
		return limitFlagHolder.getValue().equals("0");
	}

	public static class CachedValue {

		private String key;

		private String value;

		private long expireTime;

		public CachedValue(String key) {
			this.key = key;
		}

		public void setExpireTime(long expireTime) {
			this.expireTime = expireTime;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public boolean isValid() {
			// A value is valid only while its millisecond expiry lies in the future; for example,
			// an expiry of 0 is always expired.
			return expireTime > System.currentTimeMillis();
		}
	}

}
