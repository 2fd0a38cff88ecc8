/*
 * Fetches a JSON list of promoted apps from the URL given at construction on a background thread,
 * keeps only those whose package is not installed, and shows them in a grid dialog when showMore
 * is called. addJFQ must run first, because showMore only copies whatever the loader has put into
 * list_app by then. Tapping a grid entry opens its link, either in the store app for type "market"
 * or as a plain view URL with uuid appended. The dialog's buttons share, rate, or finish the host,
 * so the context must be an Activity.
 */
package com.example.jifenqiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.talretix.screen.brokenscreen.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiFenExit {

	/**
	 * Static, so each new instance replaces the URL used by every loader started afterwards.
	 */
	private static String URLEXIT;
	private Context context;
	private Dialog dialog;
	private List<App> list_app = new ArrayList<App>();
	/**
	 * Appended as is to non-market links in showMore; while empty, the link is left unchanged.
	 */
	public static String uuid = "";

	public JiFenExit(Context context, String url) {
		this.context = context;
		URLEXIT = url;
	}
	public void addJFQ() {
		// mkdir creates only the last directory level, so this relies on external storage itself
		// existing.
		File f = new File(Environment.getExternalStorageDirectory()+ "/Temp/");
		if (!f.exists()) {
			f.mkdir();
		}
		AppLoader loader = new AppLoader();
		loader.start();

	}
	// 后台加载推荐应用列表，跳过已安装的应用
	private class AppLoader extends Thread {

		@Override
		public void run() {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Clearing first means a repeated addJFQ rebuilds the list instead of appending
			// duplicates.
			if(!list_app.isEmpty()){
				list_app.clear();
			}
			jifen_MyHttp myGetExit = new jifen_MyHttp(URLEXIT);
			 String desExit = myGetExit.httpPost();
			// A null response skips parsing, so the list stays empty and the dialog shows no apps.
			if (desExit != null) {
				try {
					JSONArray js = new JSONArray(desExit);
					int len = js.length();
					CheckPackage cp = new CheckPackage();
					for (int i = 0; i < len; i++) {
						JSONObject jsb = js.getJSONObject(i);
						String url = jsb.getString("url");
						String pkg = url.substring(url.lastIndexOf("=") + 1,
								url.length());

						boolean isHave = cp.isInstall(pkg, context);
						if (!isHave) {
							App app = new App();
							app.setName(jsb.getString("name"));
							app.setImg(jsb.getString("img"));
							app.setType(jsb.getString("type"));
							app.setUrl(jsb.getString("url"));
							app.setJifen(jsb.getString("jifen"));
							app.setDesc(jsb.getString("desc"));
							list_app.add(app);
							System.out.println(pkg);
						}
						System.out.println(jsb.getString("name"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	}
	public void showMore(){
		View mView = LayoutInflater.from(context).inflate(R.layout.dialog, null);
		GridView gv = (GridView) mView.findViewById(R.id.gridview);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// arg2 is the grid position, which matches the list_app index because the adapter
				// is filled from list_app in the same order.
				if (list_app.get(arg2).getType().equals("market")) {
					Uri u;
					try {
						u = Uri.parse(list_app.get(arg2).getUrl());
					} catch (Exception e) {
						return;
					}
					Intent it = new Intent(Intent.ACTION_VIEW, u);
					// Targets an explicit store activity; if it is absent, startActivity throws,
					// the empty catch swallows it, and the tap does nothing.
					it.setClassName("com.android.vending",
							"com.android.vending.AssetBrowserActivity");
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						context.startActivity(it);
					} catch (Exception e) {}
						
					
				} else {
					Uri u;
					try {
						u = Uri.parse(list_app.get(arg2).getUrl()
								+ uuid);
					} catch (Exception e) {
						return;
					}
					Intent it = new Intent(Intent.ACTION_VIEW, u);
					try {
						context.startActivity(it);
					} catch (Exception e) {
					
					}
				}

			}
		});
		jifen_ExitAdapter adapterExit = new jifen_ExitAdapter(context, gv);
		gv.setAdapter(adapterExit);
		// The adapter is emptied and refilled on every call, so it mirrors list_app at this
		// moment.
		adapterExit.clean();
		int len = list_app.size();
		for (int i = 0; i < len; i++) {
			adapterExit.addApp(list_app.get(i).getName(), list_app.get(i)
					.getDesc(), list_app.get(i).getImg(), list_app.get(i)
					.getJifen());
		}
		adapterExit.notifyDataSetChanged();
		// A new dialog replaces the field on each call; the listeners read the field at click
		// time, so they dismiss whichever dialog was shown last.
		dialog = new Dialog(context, R.style.processDialog);

	
		Button share = (Button) mView.findViewById(R.id.button4);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				share();
			}
		});

		Button exit = (Button) mView.findViewById(R.id.button1);
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				((Activity) context).finish();
			}
		});

	
		Button rate = (Button) mView.findViewById(R.id.button3);
		rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				rate();
			}
		});
		// The net effect of the two calls is a cancelable dialog, so the back key just dismisses
		// it.
		dialog.setCancelable(false);
		dialog.setContentView(mView);
		dialog.setCancelable(true);
		dialog.show();
	
	}
	public void rate() {
		// Opens the store page for this app's own package name.
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.setClassName("com.android.vending",
				"com.android.vending.AssetBrowserActivity");
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(it);
		} catch (Exception e) {}
	}
	private void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
		// Share text is the app title plus the store link built from the package name.
		intent.putExtra(Intent.EXTRA_TEXT,"Fire Screen https://play.google.com/store/apps/details?id=" 
				+ context.getPackageName());
		context.startActivity(Intent.createChooser(intent, "Share"));
	}

}
