/*
 * Reports whether a package is installed: getPackageInfo succeeding means yes, and
 * NameNotFoundException means no.
 */
package com.example.jifenqiang;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckPackage {

	public boolean isInstall(String pkg, Context context) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
