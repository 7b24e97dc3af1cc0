/*
 * Adapter that shows images from a list of file paths, one item_photo row per path. Rows are
 * recycled through a tagged ViewHolder, and each getView decodes the file at that position anew,
 * on the calling thread, and sets the result on the row's image.
 */
package com.example.zhan.elevator.home.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhan.elevator.R;

import java.util.List;

public class BaseAdapter_Photo extends BaseAdapter {
    private Context context;
    private List<String> list;

    public BaseAdapter_Photo(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Decoding on every call means a recycled row always shows the current path's image; if
        // the file cannot be decoded, BitmapFactory returns null and the row's image is cleared.
        vh.itemPhotoImage.setImageBitmap(BitmapFactory.decodeFile(list.get(position)));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_photo_image)
        ImageView itemPhotoImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
