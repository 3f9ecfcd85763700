/*
 * List adapter that shows each resolved activity as a row with its application's icon and label,
 * reusing recycled row views.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.R;

public class ShareIntentListAdapter extends ArrayAdapter<ResolveInfo> {

    public final LayoutInflater inflater;

    public ShareIntentListAdapter(Context context,
                                  ResolveInfo[] data) {
        super(context, R.layout.share_intent_row, data);
        this.inflater = LayoutInflater.from(getContext());
    }

    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        View view;
        // A recycled row is reused as is. A new row is inflated with the parent for layout
        // parameters but not attached to it, as the adapter contract requires.
        if (convertView == null) {
            view = inflater.inflate(R.layout.share_intent_row, parent, false);
        } else {
            view = convertView;
        }

        ImageView imageView = view.findViewById(R.id.share_intent_image);
        TextView textView = view.findViewById(R.id.share_intent_text);
        ResolveInfo activityInfo = getItem(position);
        // Icon and label come from the owning application rather than the activity, so two
        // activities of one app show identical rows.
        ApplicationInfo applicationInfo = activityInfo.activityInfo.applicationInfo;

        // Both are loaded through the package manager each time a row binds.
        imageView.setImageDrawable(applicationInfo.loadIcon(getContext().getPackageManager()));
        textView.setText(applicationInfo.loadLabel(getContext().getPackageManager()));

        return view;
    }
}
