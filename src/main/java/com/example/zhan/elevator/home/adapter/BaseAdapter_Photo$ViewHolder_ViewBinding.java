/*
 * Fills a photo holder's image field from the row view and clears it on unbind; binding fails if
 * item_photo_image is missing or not an ImageView, and unbinding twice throws.
 */
package com.example.zhan.elevator.home.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zhan.elevator.R;

public class BaseAdapter_Photo$ViewHolder_ViewBinding<T extends BaseAdapter_Photo.ViewHolder>
    implements Unbinder {
  protected T target;

  public BaseAdapter_Photo$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemPhotoImage = finder.findRequiredViewAsType(source, R.id.item_photo_image, "field 'itemPhotoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemPhotoImage = null;

    this.target = null;
  }
}
