/*
 * Builds, sizes and shows AlertDialogs around a view passed in by the caller, and holds a static
 * JSON text listing places with numeric codes. Every dialog method follows the same order: create
 * the dialog from a builder, fetch its window, edit the window's layout attributes for position
 * and size, write them back, make the window background transparent, then show it and return the
 * visible dialog. The methods differ mainly in theme, gravity, width and height, and two of them
 * derive the width from the Activity's display. Each call makes a new dialog that the caller must
 * dismiss.
 */
package com.garriro.network.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garriro.network.R;

/**
 * Has no instance fields, so it is used through the class name; the only shared state is the
 * public json string, which none of the dialog methods reads.
 */
public class DialogUtils {

	/**
	 * 底部分享选择对话框
	 */
	public static AlertDialog sharePopWindow(Context context, View contentView) {
		// Wrapping the context layers R.style.DialogTheme1 over the caller's theme, so the dialog
		// theme the builder looks up comes from that combined theme rather than from the plain
		// context the defult methods pass. contentView must not already have a parent, because the
		// dialog adds it to its own layout and Android refuses a view that already belongs to
		// another. The context must be able to host a window, as an Activity does, and the call
		// belongs on the main thread.
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(
				context, R.style.DialogTheme1)).setView(contentView).create();
		// create() has already built the dialog's window, so getWindow() yields it here even
		// though nothing is shown yet; every layout edit below goes to this window before show().
		Window win = dialog.getWindow();
		// Zeroing the decor view's padding removes any inset it carries around the content, so
		// contentView can reach the window edges instead of sitting inside a margin.
		win.getDecorView().setPadding(0, 0, 0, 0);
		// The edits made to this parameter object are pushed to the window by the setAttributes()
		// call a few steps down.
		WindowManager.LayoutParams lp = win.getAttributes();
		// Bottom gravity places the window against the lower screen edge; together with the full
		// width below, the dialog appears as a sheet across the bottom.
		lp.gravity = Gravity.BOTTOM;
		// MATCH_PARENT width lets the window span the screen width, and the cleared decor padding
		// lets contentView use all of it.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// WRAP_CONTENT height sizes the window to what contentView measures, so a taller view
		// gives a taller sheet.
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Writing the edited attributes back applies the gravity and size to the window; it runs
		// before show() so the dialog first appears already in place.
		win.setAttributes(lp);
		// A transparent window background hides the dialog's default frame, so only contentView's
		// own drawing is visible, including any rounded corners or gaps it leaves.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// show() comes last so every window setting above is in place when the dialog appears; the
		// method therefore returns a dialog that is already visible, and the caller keeps it only
		// to dismiss it or attach listeners.
		dialog.show();
		return dialog;
	}



	/**
	 * 底部分享选择对话框
	 */
	public static AlertDialog sharePopWindowMoney(Context context, View contentView) {
		// Builds the same bottom sheet as sharePopWindow with the same theme, gravity and sizes,
		// and differs only by the explicit cancelable flag set below.
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(
				context, R.style.DialogTheme1)).setView(contentView).create();
		Window win = dialog.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		// setCancelable(true) lets the back key cancel the dialog and run any cancel listener the
		// caller adds; it is set before show() so it holds as soon as the dialog appears.
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Shown here, so a caller that wants to add listeners registers them on a dialog that is
		// already visible.
		dialog.show();
		return dialog;
	}

	/**
	 * 底部分享选择对话框
	 */
	public static AlertDialog sharePopWindow1(Context context, View contentView) {
		// Runs the same steps as sharePopWindow with the same theme and values, so both return
		// identical bottom sheets; changing one of them does not change the other.
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(
				context, R.style.DialogTheme1)).setView(contentView).create();
		Window win = dialog.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		return dialog;
	}

	/**
	 * Asks for a window that fills its parent in both directions, without the DialogTheme1
	 * wrapper, so the dialog's look follows the theme of the context passed in. Because the height
	 * is MATCH_PARENT as well as the width, contentView is given the whole window and decides
	 * itself how to fill it.
	 */
	public static AlertDialog defult(Context context, View contentView) {
		// The plain context goes straight to the builder, so the dialog theme is resolved from the
		// caller's own theme.
		AlertDialog dialog = new AlertDialog.Builder(context).setView(
				contentView).create();
		Window win = dialog.getWindow();
		// With the window filling its parent, the cleared decor padding lets contentView reach
		// every edge of it.
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// MATCH_PARENT height, where the other bottom dialogs use WRAP_CONTENT, makes the window
		// as tall as its parent whatever size contentView measures.
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		win.setAttributes(lp);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		return dialog;
	}


	/**
	 * Gives the same bottom, full-width, content-height window as sharePopWindow, but with the
	 * plain context and so without DialogTheme1; it differs from defult only in its WRAP_CONTENT
	 * height.
	 */
	public static AlertDialog defult1(Context context, View contentView) {
		AlertDialog dialog = new AlertDialog.Builder(context).setView(
				contentView).create();
		Window win = dialog.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		return dialog;
	}


	/**
	 * Centers a window whose width is 80% of the display width and whose height follows
	 * contentView, using the plain Activity theme. It takes an Activity rather than any Context
	 * because the width needs getWindowManager(), which Activity provides.
	 */
	public static AlertDialog defultCenter(Activity context, View contentView) {
		AlertDialog dialog = new AlertDialog.Builder(context).setView(contentView).create();
		Window win = dialog.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		// The display is read from the Activity's own window manager; its width in pixels is the
		// base for the ratio below, read once at the moment the dialog is built.
		WindowManager m = context.getWindowManager();
		Display d = m.getDefaultDisplay();
		// Center gravity places the window in the middle of the screen, so the remaining 20% of
		// the width is split evenly, 10% on each side.
		lp.gravity = Gravity.CENTER;
		// Display.getWidth() is in pixels and the product may have a fraction, which the int cast
		// drops. A 1080-pixel display gives 1080 * 0.8 = 864, and a 1081-pixel display gives
		// 864.8, cut to 864.
		lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
		// ViewGroup.LayoutParams.WRAP_CONTENT is the same constant WindowManager.LayoutParams
		// inherits, so the height still follows contentView's measured size.
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		// The transparent background matters here because the window is narrower than the screen:
		// whatever contentView does not paint shows what lies behind the dialog.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		return dialog;
	}


	/**
	 * Same centered, content-height window as defultCenter with the plain Activity theme; only the
	 * width ratio changes, from 0.8 to 0.85 of the display width.
	 */
	public static AlertDialog defultCenter1(Activity context, View contentView) {
		AlertDialog dialog = new AlertDialog.Builder(context).setView(
				contentView).create();
		Window win = dialog.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		WindowManager m = context.getWindowManager();
		Display d = m.getDefaultDisplay();
		lp.gravity = Gravity.CENTER;
		// A 1080-pixel display gives 1080 * 0.85 = 918 pixels, leaving 162, or 81 on each side
		// under center gravity; a 1000-pixel display gives 850.
		lp.width = (int) (d.getWidth() * 0.85); // 宽度为屏幕85%
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		return dialog;
	}

	/**
	 * Shows a window sized to contentView in both directions and held at the top of the screen,
	 * with the theme of the given context. Unlike every other method here, it sets the decor
	 * padding only after the background and uses a negative value.
	 */
	public static AlertDialog defultTop(Context context, View contentView) {
		AlertDialog dialog = new AlertDialog.Builder(context).setView(
				contentView).create();
		Window win = dialog.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		// TOP gravity anchors the window to the upper screen edge instead of the bottom or the
		// center.
		lp.gravity = Gravity.TOP;
		// WRAP_CONTENT for both width and height makes the window only as big as contentView
		// measures, so it does not span the screen as the bottom dialogs do.
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// The negative top padding of 100 pixels shifts the content up by that amount inside the
		// decor view. It is in raw pixels, not dp, so the visible shift differs with screen
		// density. It is set after the background, which resets the decor view's padding.
		win.getDecorView().setPadding(0, -100, 0, 0);
		// show() comes after the padding change so the dialog appears with the content already
		// shifted.
		dialog.show();
		return dialog;
	}

	/**
	 * A JSON array kept as one string, one object per place with five string fields: EngName and
	 * ChinaName hold English and Chinese names, Names a short code, Value a digit string such as
	 * 86 for China or 1 for Canada, and ValueKey a Chinese continent group. Value is not unique,
	 * as Canada and United States both hold 1, and Names repeats too, with BJ and SO each used
	 * twice and Santa Luzia Island left empty. Entries are unsorted and stored untrimmed. The
	 * field is not final, so any assignment replaces it for every reader.
	 */
	public static String json = "[\n" +
			"{\"EngName\":\"China\",\"ChinaName\":\"中国\",\"Names\":\"CN\",\"Value\":\"86\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Belarus\",\"ChinaName\":\"白俄罗斯\",\"Names\":\"BY\",\"Value\":\"375\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Turkmenistan\",\"ChinaName\":\"土库曼\",\"Names\":\"TM\",\"Value\":\"993\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"India\",\"ChinaName\":\"印度\",\"Names\":\"IN\",\"Value\":\"91\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Maldives\",\"ChinaName\":\"马尔代夫\",\"Names\":\"MV\",\"Value\":\"960\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Lithuania\",\"ChinaName\":\"立陶宛\",\"Names\":\"LT\",\"Value\":\"370\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Andorra\",\"ChinaName\":\"安道尔共和国\",\"Names\":\"AD\",\"Value\":\"376\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Canada\",\"ChinaName\":\"加拿大\",\"Names\":\"CA\",\"Value\":\"1\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Kenya\",\"ChinaName\":\"肯尼亚\",\"Names\":\"KE\",\"Value\":\"254\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"United States\",\"ChinaName\":\"美国\",\"Names\":\"US\",\"Value\":\"1\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Tajikistan\",\"ChinaName\":\"塔吉克\",\"Names\":\"TJ\",\"Value\":\"992\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Brazil\",\"ChinaName\":\"巴西\",\"Names\":\"BR\",\"Value\":\"55\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Cuba\",\"ChinaName\":\"古巴\",\"Names\":\"CU\",\"Value\":\"53\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Montenegro\",\"ChinaName\":\"黑山共和国\",\"Names\":\"MNE\",\"Value\":\"382\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Pakistan\",\"ChinaName\":\"巴基斯坦\",\"Names\":\"PK\",\"Value\":\"92\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Ukraine\",\"ChinaName\":\"乌克兰\",\"Names\":\"UA\",\"Value\":\"380\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"The Republic of Macedonia\",\"ChinaName\":\"马其顿\",\"Names\":\"MKD\",\"Value\":\"389\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Bahamas\",\"ChinaName\":\"巴哈马\",\"Names\":\"BS\",\"Value\":\"1242\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Bosnia and Herzegovina\",\"ChinaName\":\"波斯尼亚和黑塞哥维那\",\"Names\":\"BA\",\"Value\":\"387\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Falkland Islands (Malvinas)\",\"ChinaName\":\"福克兰群岛\",\"Names\":\"FK\",\"Value\":\"500\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Jordan\",\"ChinaName\":\"约旦\",\"Names\":\"JO\",\"Value\":\"962\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Montserrat\",\"ChinaName\":\"蒙特塞拉特\",\"Names\":\"MS\",\"Value\":\"1664\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Palau\",\"ChinaName\":\"帛琉\",\"Names\":\"PW\",\"Value\":\"680\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Philippines\",\"ChinaName\":\"菲律宾共和国\",\"Names\":\"PH\",\"Value\":\"63\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Thailand\",\"ChinaName\":\"泰国\",\"Names\":\"TH\",\"Value\":\"66\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Serbia\",\"ChinaName\":\"塞尔维亚共和国\",\"Names\":\"SRB\",\"Value\":\"381\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Yugoslavia\",\"ChinaName\":\"南斯拉夫\",\"Names\":\"YU\",\"Value\":\"381\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Argentina\",\"ChinaName\":\"阿根廷\",\"Names\":\"AR\",\"Value\":\"54\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Denmark\",\"ChinaName\":\"丹麦\",\"Names\":\"DK\",\"Value\":\"45\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Greenland\",\"ChinaName\":\"格陵兰\",\"Names\":\"GL\",\"Value\":\"45\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Slovenia\",\"ChinaName\":\"斯洛文尼亚\",\"Names\":\"SI\",\"Value\":\"386\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Colombia\",\"ChinaName\":\"哥伦比亚\",\"Names\":\"CO\",\"Value\":\"57\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Bahrain\",\"ChinaName\":\"巴林\",\"Names\":\"BH\",\"Value\":\"973\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Israel\",\"ChinaName\":\"以色列\",\"Names\":\"IL\",\"Value\":\"972\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Paraguay\",\"ChinaName\":\"巴拉圭\",\"Names\":\"PY\",\"Value\":\"595\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Venezuela\",\"ChinaName\":\"委内瑞拉\",\"Names\":\"VE\",\"Value\":\"58\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Gibraltar\",\"ChinaName\":\"直布罗陀\",\"Names\":\"GI\",\"Value\":\"350\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Zambia\",\"ChinaName\":\"赞比亚\",\"Names\":\"ZM\",\"Value\":\"260\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Albania\",\"ChinaName\":\"阿尔巴尼亚\",\"Names\":\"AL\",\"Value\":\"355\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Belize\",\"ChinaName\":\"伯利兹城\",\"Names\":\"BZ\",\"Value\":\"501\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Bermuda\",\"ChinaName\":\"百慕大\",\"Names\":\"BM\",\"Value\":\"1441\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Brunei Darussalam\",\"ChinaName\":\"文莱达鲁萨兰国\",\"Names\":\"BN\",\"Value\":\"673\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Burkina Faso\",\"ChinaName\":\"布基纳法索\",\"Names\":\"BF\",\"Value\":\"226\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Equatorial Guinea\",\"ChinaName\":\"赤道几内亚\",\"Names\":\"GQ\",\"Value\":\"240\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Ethiopia\",\"ChinaName\":\"埃塞俄比亚\",\"Names\":\"ET\",\"Value\":\"251\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Faroe Islands\",\"ChinaName\":\"法罗群岛\",\"Names\":\"FO\",\"Value\":\"298\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Honduras\",\"ChinaName\":\"洪都拉斯\",\"Names\":\"HN\",\"Value\":\"504\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Kazakhstan\",\"ChinaName\":\"哈萨克\",\"Names\":\"KZ\",\"Value\":\"7\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Kyrgyzstan\",\"ChinaName\":\"吉尔吉斯\",\"Names\":\"KG\",\"Value\":\"996\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Malta\",\"ChinaName\":\"马尔他\",\"Names\":\"MT\",\"Value\":\"356\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Mexico\",\"ChinaName\":\"墨西哥\",\"Names\":\"MX\",\"Value\":\"52\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Poland\",\"ChinaName\":\"波兰\",\"Names\":\"PL\",\"Value\":\"48\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Russian Federation\",\"ChinaName\":\"俄罗斯联邦\",\"Names\":\"RU\",\"Value\":\"7\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Solomon Islands\",\"ChinaName\":\"索罗门群岛\",\"Names\":\"SB\",\"Value\":\"677\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"South Africa\",\"ChinaName\":\"南非\",\"Names\":\"ZA\",\"Value\":\"27\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Sri Lanka\",\"ChinaName\":\"斯里兰卡\",\"Names\":\"LK\",\"Value\":\"94\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"the Republic of Abkhazia\",\"ChinaName\":\"阿布哈兹\",\"Names\":\"ABH\",\"Value\":\"7\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"the Republic of South Ossetia\",\"ChinaName\":\"南奥赛梯\",\"Names\":\"SO\",\"Value\":\"7\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Gabon\",\"ChinaName\":\"加蓬\",\"Names\":\"GA\",\"Value\":\"241\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Mali\",\"ChinaName\":\"马里\",\"Names\":\"ML\",\"Value\":\"223\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Oman\",\"ChinaName\":\"阿曼\",\"Names\":\"OM\",\"Value\":\"968\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Saudi Arabia\",\"ChinaName\":\"沙特阿拉伯\",\"Names\":\"SA\",\"Value\":\"966\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Indonesia\",\"ChinaName\":\"印度尼西亚\",\"Names\":\"ID\",\"Value\":\"62\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Peru\",\"ChinaName\":\"秘鲁\",\"Names\":\"PE\",\"Value\":\"51\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Rwanda\",\"ChinaName\":\"卢旺达\",\"Names\":\"RW\",\"Value\":\"250\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Puerto Rico\",\"ChinaName\":\"波多黎各\",\"Names\":\"PR\",\"Value\":\"1787\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Seychelles\",\"ChinaName\":\"塞舌尔\",\"Names\":\"SC\",\"Value\":\"248\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Cambodia\",\"ChinaName\":\"柬埔寨\",\"Names\":\"KH\",\"Value\":\"855\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"United Arab Emirates\",\"ChinaName\":\"阿拉伯联合酋长国\",\"Names\":\"AE\",\"Value\":\"971\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Central African Republic\",\"ChinaName\":\"中非共和国\",\"Names\":\"CF\",\"Value\":\"236\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Cook Islands\",\"ChinaName\":\"库克群岛\",\"Names\":\"CK\",\"Value\":\"682\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Gambia\",\"ChinaName\":\" 冈比亚\",\"Names\":\"GM\",\"Value\":\"220\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Lebanon\",\"ChinaName\":\"黎巴嫩\",\"Names\":\"LB\",\"Value\":\"961\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Lesotho\",\"ChinaName\":\"莱索托\",\"Names\":\"LS\",\"Value\":\"266\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Luxembourg\",\"ChinaName\":\"卢森堡\",\"Names\":\"LU\",\"Value\":\"352\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Portugal\",\"ChinaName\":\"葡萄牙\",\"Names\":\"PT\",\"Value\":\"351\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Zimbabwe\",\"ChinaName\":\"津巴布韦\",\"Names\":\"ZW\",\"Value\":\"263\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Hong Kong\",\"ChinaName\":\"香港\",\"Names\":\"HK\",\"Value\":\"852\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Armenia\",\"ChinaName\":\"亚美尼亚\",\"Names\":\"AM\",\"Value\":\"374\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Chad\",\"ChinaName\":\"乍得\",\"Names\":\"TD\",\"Value\":\"235\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Iceland\",\"ChinaName\":\"冰岛\",\"Names\":\"IS\",\"Value\":\"354\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Liechtenstein\",\"ChinaName\":\"列支敦士登\",\"Names\":\"LI\",\"Value\":\"423\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Madagascar\",\"ChinaName\":\"马达加斯加\",\"Names\":\"MG\",\"Value\":\"261\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Nicaragua\",\"ChinaName\":\"尼加拉瓜\",\"Names\":\"NI\",\"Value\":\"505\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Palestine\",\"ChinaName\":\"巴勒斯坦\",\"Names\":\"PS\",\"Value\":\"970\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Papua New Guinea\",\"ChinaName\":\"巴布亚新几内亚\",\"Names\":\"PG\",\"Value\":\"675\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Swaziland\",\"ChinaName\":\"斯威士兰\",\"Names\":\"SZ\",\"Value\":\"268\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Singapore\",\"ChinaName\":\"新加坡\",\"Names\":\"SG\",\"Value\":\"65\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Qatar\",\"ChinaName\":\"卡塔尔\",\"Names\":\"QA\",\"Value\":\"974\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Togo\",\"ChinaName\":\"多哥\",\"Names\":\"TG\",\"Value\":\"228\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Costa Rica\",\"ChinaName\":\"哥斯达黎加\",\"Names\":\"CR\",\"Value\":\"506\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Yemen\",\"ChinaName\":\"也门\",\"Names\":\"YE\",\"Value\":\"967\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"United Kingdom\",\"ChinaName\":\"英国\",\"Names\":\"UK\",\"Value\":\"44\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Bailiwick of Jersey\",\"ChinaName\":\"泽西岛\",\"Names\":\"BJ\",\"Value\":\"44\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Dominica\",\"ChinaName\":\"多米尼克国\",\"Names\":\"DM\",\"Value\":\"1767\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Netherlands Antilles\",\"ChinaName\":\"荷兰安的列斯群岛\",\"Names\":\"AN\",\"Value\":\"599\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Taiwan\",\"ChinaName\":\"台湾地区\",\"Names\":\"TW\",\"Value\":\"886\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Santa Luzia Island\",\"ChinaName\":\"圣卢西亚岛\",\"Names\":\"\",\"Value\":\"1758\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Anguilla\",\"ChinaName\":\"安圭拉岛\",\"Names\":\"AI\",\"Value\":\"1264\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Antigua and Barbuda\",\"ChinaName\":\"安提瓜和巴布达\",\"Names\":\"AG\",\"Value\":\"1268\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Aruba\",\"ChinaName\":\"阿鲁巴\",\"Names\":\"AW\",\"Value\":\"297\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Barbados\",\"ChinaName\":\"巴巴多斯\",\"Names\":\"BB\",\"Value\":\"1246\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Cayman Islands\",\"ChinaName\":\"开曼群岛\",\"Names\":\"KY\",\"Value\":\"1345\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Egypt\",\"ChinaName\":\"埃及\",\"Names\":\"EG\",\"Value\":\"20\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"El Salvador\",\"ChinaName\":\"萨尔瓦多\",\"Names\":\"SV\",\"Value\":\"503\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Grenada\",\"ChinaName\":\"格林纳达\",\"Names\":\"GD\",\"Value\":\"1473\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Jamaica\",\"ChinaName\":\"牙买加\",\"Names\":\"JM\",\"Value\":\"1876\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Malawi\",\"ChinaName\":\"马拉维\",\"Names\":\"MW\",\"Value\":\"265\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Monaco\",\"ChinaName\":\"摩纳哥\",\"Names\":\"MC\",\"Value\":\"377\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Mongolia\",\"ChinaName\":\"外蒙古\",\"Names\":\"MN\",\"Value\":\"976\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Mozambique\",\"ChinaName\":\"莫桑比克\",\"Names\":\"MZ\",\"Value\":\"258\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Nauru\",\"ChinaName\":\"瑙鲁\",\"Names\":\"NR\",\"Value\":\"674\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Nigeria\",\"ChinaName\":\"尼日利亚\",\"Names\":\"NG\",\"Value\":\"234\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Panama\",\"ChinaName\":\"巴拿马\",\"Names\":\"PA\",\"Value\":\"507\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Trinidad and Tobago\",\"ChinaName\":\"特立尼达和多巴哥\",\"Names\":\"TT\",\"Value\":\"1868\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Turks and Caicos Islands\",\"ChinaName\":\"土克斯及开科斯群岛\",\"Names\":\"TC\",\"Value\":\"1809\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Virgin Islands (U.S.)\",\"ChinaName\":\"维尔京群岛(美国)\",\"Names\":\"VI\",\"Value\":\"1340\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"The Federation of Saint Kitts and Nevis\",\"ChinaName\":\"圣基茨和尼维斯\",\"Names\":\"KNA\",\"Value\":\"1869\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Saint Vincent and the Grenadines\",\"ChinaName\":\"圣文森特和格林纳丁斯\",\"Names\":\"VCT\",\"Value\":\"1784\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Northern Mariana Islands\",\"ChinaName\":\"北马里亚纳群岛\",\"Names\":\"MP\",\"Value\":\"1670\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Australia\",\"ChinaName\":\"澳大利亚\",\"Names\":\"AU\",\"Value\":\"61\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Christmas Island\",\"ChinaName\":\"圣延岛\",\"Names\":\"CX\",\"Value\":\"61\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Cocos (Keeling) Islands\",\"ChinaName\":\"科科斯群岛\",\"Names\":\"CC\",\"Value\":\"61\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Germany\",\"ChinaName\":\"德国\",\"Names\":\"DE\",\"Value\":\"49\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Latvia\",\"ChinaName\":\"拉脱维亚\",\"Names\":\"LV\",\"Value\":\"371\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Slovakia (Slovak Republic)\",\"ChinaName\":\"斯洛伐克（斯洛伐克人的共和国）\",\"Names\":\"SK\",\"Value\":\"421\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Guyana\",\"ChinaName\":\"圭亚那\",\"Names\":\"GY\",\"Value\":\"592\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Libyan Arab Jamahiriya\",\"ChinaName\":\"利比亚\",\"Names\":\"LY\",\"Value\":\"218\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"North Korea\",\"ChinaName\":\"朝鲜\",\"Names\":\"KP\",\"Value\":\"850\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Norway\",\"ChinaName\":\"挪威\",\"Names\":\"NO\",\"Value\":\"47\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"South Korea\",\"ChinaName\":\"韩国\",\"Names\":\"KR\",\"Value\":\"82\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Uruguay\",\"ChinaName\":\"乌拉圭\",\"Names\":\"UY\",\"Value\":\"598\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Lao People's Democratic Republic\",\"ChinaName\":\"老挝\",\"Names\":\"LAO\",\"Value\":\"856\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Chile\",\"ChinaName\":\"智利\",\"Names\":\"CL\",\"Value\":\"56\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Namibia\",\"ChinaName\":\"那米比亚\",\"Names\":\"NA\",\"Value\":\"264\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Mayotte\",\"ChinaName\":\"马约特\",\"Names\":\"YT\",\"Value\":\"262\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Reunion\",\"ChinaName\":\"留尼汪岛\",\"Names\":\"RE\",\"Value\":\"262\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Angola\",\"ChinaName\":\"安哥拉\",\"Names\":\"AO\",\"Value\":\"244\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Switzerland\",\"ChinaName\":\"瑞士\",\"Names\":\"CH\",\"Value\":\"41\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Belgium\",\"ChinaName\":\"比利时\",\"Names\":\"BE\",\"Value\":\"32\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Fiji\",\"ChinaName\":\"斐济\",\"Names\":\"FJ\",\"Value\":\"679\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Ghana\",\"ChinaName\":\"加纳\",\"Names\":\"GH\",\"Value\":\"233\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Macau\",\"ChinaName\":\"澳门地区\",\"Names\":\"MO\",\"Value\":\"853\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Malaysia\",\"ChinaName\":\"马来西亚\",\"Names\":\"MY\",\"Value\":\"60\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Morocco\",\"ChinaName\":\"摩洛哥\",\"Names\":\"MA\",\"Value\":\"212\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Tonga\",\"ChinaName\":\"汤加\",\"Names\":\"TO\",\"Value\":\"676\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Vanuatu\",\"ChinaName\":\"瓦努阿图\",\"Names\":\"VU\",\"Value\":\"678\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Vietnam\",\"ChinaName\":\"越南\",\"Names\":\"VN\",\"Value\":\"84\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Japan\",\"ChinaName\":\"日本\",\"Names\":\"JP\",\"Value\":\"81\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Comoros\",\"ChinaName\":\"科摩罗\",\"Names\":\"KM\",\"Value\":\"269\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Czech Republic\",\"ChinaName\":\"捷克\",\"Names\":\"CZ\",\"Value\":\"420\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Greece\",\"ChinaName\":\"希腊\",\"Names\":\"GR\",\"Value\":\"30\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Ireland\",\"ChinaName\":\"爱尔兰\",\"Names\":\"IE\",\"Value\":\"353\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Italy\",\"ChinaName\":\"意大利\",\"Names\":\"IT\",\"Value\":\"39\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Kuwait\",\"ChinaName\":\"科威特\",\"Names\":\"KW\",\"Value\":\"965\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Vatican City State (Holy See)\",\"ChinaName\":\"梵蒂冈(罗马教廷)\",\"Names\":\"VA\",\"Value\":\"39\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Benin\",\"ChinaName\":\"贝宁\",\"Names\":\"BJ\",\"Value\":\"229\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Cameroon\",\"ChinaName\":\"喀麦隆\",\"Names\":\"CM\",\"Value\":\"237\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Cote D'Ivoire\",\"ChinaName\":\"Cote D'Ivoire\",\"Names\":\"CI\",\"Value\":\"225\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Croatia (local name: Hrvatska)\",\"ChinaName\":\"克罗地亚\",\"Names\":\"HR\",\"Value\":\"385\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Estonia\",\"ChinaName\":\"爱沙尼亚\",\"Names\":\"EE\",\"Value\":\"372\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Guatemala\",\"ChinaName\":\"危地马拉\",\"Names\":\"GT\",\"Value\":\"502\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Guinea-Bissau\",\"ChinaName\":\"几内亚比绍\",\"Names\":\"GW\",\"Value\":\"245\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Micronesia\",\"ChinaName\":\"密克罗尼西亚\",\"Names\":\"FM\",\"Value\":\"691\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Samoa\",\"ChinaName\":\"美属萨摩亚\",\"Names\":\"WS\",\"Value\":\"685\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Suriname\",\"ChinaName\":\"苏里南\",\"Names\":\"SR\",\"Value\":\"597\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Western Sahara\",\"ChinaName\":\"西撒哈拉\",\"Names\":\"EH\",\"Value\":\"685\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Sao Tome and Principe\",\"ChinaName\":\"圣多美和普林西比\",\"Names\":\"STP\",\"Value\":\"239\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"The Republic of South Sudan\",\"ChinaName\":\"南苏丹共和国\",\"Names\":\"SSD\",\"Value\":\"211\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Finland\",\"ChinaName\":\"芬兰\",\"Names\":\"FI\",\"Value\":\"358\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Congo\",\"ChinaName\":\"刚果\",\"Names\":\"CG\",\"Value\":\"242\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Hungary\",\"ChinaName\":\"匈牙利\",\"Names\":\"HU\",\"Value\":\"36\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Bangladesh\",\"ChinaName\":\"孟加拉国\",\"Names\":\"BD\",\"Value\":\"880\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Cyprus\",\"ChinaName\":\"塞浦路斯\",\"Names\":\"CY\",\"Value\":\"357\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Norfolk Island\",\"ChinaName\":\"诺福克岛\",\"Names\":\"NF\",\"Value\":\"6723\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Senegal\",\"ChinaName\":\"塞内加尔\",\"Names\":\"SN\",\"Value\":\"221\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Sweden\",\"ChinaName\":\"瑞典\",\"Names\":\"SE\",\"Value\":\"46\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"American Samoa\",\"ChinaName\":\"萨摩亚\",\"Names\":\"AS\",\"Value\":\"684\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"France\",\"ChinaName\":\"法国\",\"Names\":\"FR\",\"Value\":\"33\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"France Metropolitan\",\"ChinaName\":\"法国大都会\",\"Names\":\"FX\",\"Value\":\"33\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Uzbekistan\",\"ChinaName\":\"乌兹别克斯坦\",\"Names\":\"UZ\",\"Value\":\"998\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"French Polynesia\",\"ChinaName\":\"法属玻里尼西亚\",\"Names\":\"PF\",\"Value\":\"689\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Botswana\",\"ChinaName\":\"博茨瓦纳\",\"Names\":\"BW\",\"Value\":\"267\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Haiti\",\"ChinaName\":\"海地\",\"Names\":\"HT\",\"Value\":\"509\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Iraq\",\"ChinaName\":\"伊拉克\",\"Names\":\"IQ\",\"Value\":\"964\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Netherlands\",\"ChinaName\":\"荷兰\",\"Names\":\"NL\",\"Value\":\"31\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"San Marino\",\"ChinaName\":\"圣马力诺共和国\",\"Names\":\"SM\",\"Value\":\"378\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Bolivia\",\"ChinaName\":\"玻利维亚\",\"Names\":\"BO\",\"Value\":\"591\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"New Caledonia\",\"ChinaName\":\"新喀里多尼亚\",\"Names\":\"NC\",\"Value\":\"687\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Moldova\",\"ChinaName\":\"摩尔多瓦\",\"Names\":\"MD\",\"Value\":\"373\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Nepal\",\"ChinaName\":\"尼泊尔\",\"Names\":\"NP\",\"Value\":\"977\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Tunisia\",\"ChinaName\":\"突尼斯\",\"Names\":\"TN\",\"Value\":\"216\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Austria\",\"ChinaName\":\"奥地利\",\"Names\":\"AT\",\"Value\":\"43\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Bulgaria\",\"ChinaName\":\"保加利亚\",\"Names\":\"BG\",\"Value\":\"359\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Somalia\",\"ChinaName\":\"索马里\",\"Names\":\"SO\",\"Value\":\"252\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Syrian Arab Republic\",\"ChinaName\":\"叙利亚\",\"Names\":\"SY\",\"Value\":\"963\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Turkey\",\"ChinaName\":\"土耳其\",\"Names\":\"TR\",\"Value\":\"90\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Algeria\",\"ChinaName\":\"阿尔及利亚\",\"Names\":\"DZ\",\"Value\":\"213\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Cape Verde\",\"ChinaName\":\"佛得角\",\"Names\":\"CV\",\"Value\":\"238\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Liberia\",\"ChinaName\":\"利比里亚\",\"Names\":\"LR\",\"Value\":\"231\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Myanmar\",\"ChinaName\":\"缅甸\",\"Names\":\"MM\",\"Value\":\"95\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"New Zealand\",\"ChinaName\":\"新西兰\",\"Names\":\"NZ\",\"Value\":\"64\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Pitcairn\",\"ChinaName\":\"皮特凯恩岛\",\"Names\":\"PN\",\"Value\":\"64\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Spain\",\"ChinaName\":\"西班牙\",\"Names\":\"ES\",\"Value\":\"34\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Djibouti\",\"ChinaName\":\"吉布提\",\"Names\":\"DJ\",\"Value\":\"253\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Congo, The Democratic Republic Of The\",\"ChinaName\":\"刚果民主共和国\",\"Names\":\"ZR\",\"Value\":\"243\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Afghanistan\",\"ChinaName\":\"阿富汗\",\"Names\":\"AF\",\"Value\":\"93\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Bhutan\",\"ChinaName\":\"不丹\",\"Names\":\"BT\",\"Value\":\"975\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"British Indian Ocean Territory\",\"ChinaName\":\"英属印度洋领地\",\"Names\":\"IO\",\"Value\":\"246\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Burundi\",\"ChinaName\":\"布隆迪\",\"Names\":\"BI\",\"Value\":\"257\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"East Timor\",\"ChinaName\":\"东帝汶\",\"Names\":\"TP\",\"Value\":\"670\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Georgia\",\"ChinaName\":\"格鲁吉亚\",\"Names\":\"GE\",\"Value\":\"995\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Guinea\",\"ChinaName\":\"几内亚\",\"Names\":\"GN\",\"Value\":\"224\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Iran (Islamic Republic of)\",\"ChinaName\":\"伊朗（伊斯兰共和国）\",\"Names\":\"IR\",\"Value\":\"98\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Mauritania\",\"ChinaName\":\"毛里塔尼亚\",\"Names\":\"MR\",\"Value\":\"222\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Mauritius\",\"ChinaName\":\"毛里求斯\",\"Names\":\"MU\",\"Value\":\"230\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Romania\",\"ChinaName\":\"罗马尼亚\",\"Names\":\"RO\",\"Value\":\"40\",\"ValueKey\":\"欧洲\"},\n" +
			"{\"EngName\":\"Sierra Leone\",\"ChinaName\":\"塞拉利昂\",\"Names\":\"SL\",\"Value\":\"232\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Sudan\",\"ChinaName\":\"苏丹\",\"Names\":\"SD\",\"Value\":\"249\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Tanzania\",\"ChinaName\":\"坦桑尼亚\",\"Names\":\"TZ\",\"Value\":\"255\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Azerbaijan\",\"ChinaName\":\"阿塞拜疆\",\"Names\":\"AZ\",\"Value\":\"994\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Niger\",\"ChinaName\":\"尼日尔\",\"Names\":\"NE\",\"Value\":\"227\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Ecuador\",\"ChinaName\":\"厄瓜多尔\",\"Names\":\"EC\",\"Value\":\"593\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"French Guiana\",\"ChinaName\":\"法属圭亚那\",\"Names\":\"GF\",\"Value\":\"594\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Guadeloupe\",\"ChinaName\":\"瓜德罗普岛\",\"Names\":\"GP\",\"Value\":\"590\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Guam\",\"ChinaName\":\"关岛\",\"Names\":\"GU\",\"Value\":\"1671\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Martinique\",\"ChinaName\":\"马提尼克岛\",\"Names\":\"MQ\",\"Value\":\"596\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Saint Martin\",\"ChinaName\":\"圣马丁岛\",\"Names\":\"SX\",\"Value\":\"590\",\"ValueKey\":\"亚洲\"},\n" +
			"{\"EngName\":\"Uganda\",\"ChinaName\":\"乌干达\",\"Names\":\"UG\",\"Value\":\"256\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Eritrea\",\"ChinaName\":\"厄立特里亚国\",\"Names\":\"ER\",\"Value\":\"291\",\"ValueKey\":\"非洲\"},\n" +
			"{\"EngName\":\"Marshall Islands\",\"ChinaName\":\"马绍尔群岛\",\"Names\":\"MH\",\"Value\":\"692\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Tokelau\",\"ChinaName\":\"托克劳\",\"Names\":\"TK\",\"Value\":\"690\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Tuvalu\",\"ChinaName\":\"图瓦卢\",\"Names\":\"TV\",\"Value\":\"688\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Wallis And Futuna Islands\",\"ChinaName\":\"沃利斯和富图纳群岛\",\"Names\":\"WF\",\"Value\":\"681\",\"ValueKey\":\"大洋洲\"},\n" +
			"{\"EngName\":\"Antarctica\",\"ChinaName\":\"南极洲\",\"Names\":\"AQ\",\"Value\":\"672\",\"ValueKey\":\"南极洲\"},\n" +
			"{\"EngName\":\"Dominican Republic\",\"ChinaName\":\"多米尼加共和国\",\"Names\":\"DO\",\"Value\":\"1849\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Virgin Islands (British)\",\"ChinaName\":\"维尔京群岛(英国)\",\"Names\":\"VG\",\"Value\":\"1284\",\"ValueKey\":\"美洲\"},\n" +
			"{\"EngName\":\"Guernsey\",\"ChinaName\":\"格恩西岛\",\"Names\":\"GG\",\"Value\":\"441481\",\"ValueKey\":\"欧洲\"}\n" +
			"]";
}
