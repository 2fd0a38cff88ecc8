/*
 * Backs a GridView of offers: addApp stores each one as a caption plus an image URL, and getView
 * binds them to a jifen_item cell. Binding starts a thread that fetches the icon into Temp on
 * external storage, or reuses a file already there. That thread then posts to the grid's UI
 * thread, which sets the bitmap only on the view still tagged with that URL.
 */
package com.example.jifenqiang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.screen.brokenscreen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class jifen_ExitAdapter extends BaseAdapter {

	private Context context;
	private GridView gridView;
	private List<String[]> list = new ArrayList<String[]>();

	public jifen_ExitAdapter(Context context, GridView gridView) {
		this.context = context;
		this.gridView = gridView;
	}

	public void clean() {
		list.clear();
	}

	public void addApp(String name, String desc, String img, String jifen) {
		// Example: ("Notes", "Write", img, "30") shows as Notes, Write and 30 on three lines, with
		// img kept as the second element.
		list.add(new String[] { name + "\n" + desc + "\n" + jifen, img });
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.jifen_item, parent, false);
		}
		String[] app = list.get(position);
		((TextView) convertView.findViewById(R.id.text)).setText(app[0]);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		// Cleared so that a recycled cell shows no stale icon while the new one loads.
		icon.setImageDrawable(null);
		icon.setTag(app[1]);
		loadIcon(app[1]);
		return convertView;
	}

	// 图标下载到 Temp 目录，已有的直接用
	private void loadIcon(final String img) {
		new Thread() {

			@Override
			public void run() {
				// When the download failed, decodeFile gives null and the posted step sets
				// nothing.
				final Bitmap bmp = BitmapFactory.decodeFile(saveIcon(img).getPath());
				gridView.post(new Runnable() {

					@Override
					public void run() {
						ImageView icon = (ImageView) gridView.findViewWithTag(img);
						if (icon != null && bmp != null) {
							icon.setImageBitmap(bmp);
						}
					}
				});
			}
		}.start();
	}

	private synchronized File saveIcon(String img) {
		// Synchronized so two loader threads never write one file at once; the file name is the
		// URL's last segment, so .../a/icon.png is saved as Temp/icon.png.
		File file = new File(Environment.getExternalStorageDirectory() + "/Temp/",
				img.substring(img.lastIndexOf("/") + 1));
		if (!file.exists()) {
			try {
				jifen_MyHttp.copy(new URL(img).openStream(), new FileOutputStream(file));
			} catch (IOException e) {
				// Deleting the partial file keeps the next call from reusing it as if it were
				// complete.
				file.delete();
			}
		}
		return file;
	}
}
