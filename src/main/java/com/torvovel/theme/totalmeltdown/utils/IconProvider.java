/*
 * Content provider that only serves reads of raw resources: openAssetFile turns the first URI path
 * segment into a resource id and opens a descriptor for that raw resource. Query, insert, update
 * and delete do nothing and return null or zero, and getType gives a generic image type for every
 * URI.
 */
package com.torvovel.theme.totalmeltdown.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

public class IconProvider extends ContentProvider {


	

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return "image/*";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
	  // The first path segment is a raw resource id
	  @Override
	  public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
	        AssetFileDescriptor fd = null;
	        if (uri.getPathSegments().size() > 0) {
	            try {
	                // A non-numeric segment or an id with no resource throws; the catch swallows
	                // it, so the caller gets null, just as for a URI with no path.
	                int resId = Integer.valueOf(uri.getPathSegments().get(0));
	                fd = getContext().getResources().openRawResourceFd(resId);
	            } catch (Throwable e) {
	            }
	        }
	        return fd;
	    }
	  

}
