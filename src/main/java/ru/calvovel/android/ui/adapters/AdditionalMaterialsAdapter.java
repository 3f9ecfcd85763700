/*
 * Shows a numbered list of a book's downloadable extra files, one row per file with title, format
 * and a readable size, and opens the file's URL on tap. onCreateViewHolder inflates a row and
 * wraps it in MaterialViewHolder, which looks up the four text views once. onBindViewHolder then
 * fills them from the BookMedia at that position.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMedia;

public class AdditionalMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public static class MaterialViewHolder extends RecyclerView.ViewHolder{

        /**
         * Units the size loop in onBindViewHolder tries in order, each 1024 times the one before.
         */
        public static final String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};
        public TextView titleView;
        public TextView numberView;
        public TextView sizeView;
        public TextView formatView;

        public MaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_additional_material_title);
            numberView = itemView.findViewById(R.id.tv_additional_material_number);
            sizeView = itemView.findViewById(R.id.tv_additional_material_size);
            formatView = itemView.findViewById(R.id.tv_additional_material_format);
        }
    }

    public List<BookMedia> materials;

    public AdditionalMaterialsAdapter(@NonNull Collection<BookMedia> materials) {
        // Copies the given collection, so later changes to the caller's collection do not reach
        // the rows shown.
        this.materials = new ArrayList<>(materials);
    }

    @Override
    public int getItemCount() {
        // Reports an empty list if materials, a public field, has been set to null.
        return materials == null ? 0 : materials.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only MaterialViewHolder rows are filled; any other holder is left as it is.
        if (holder instanceof MaterialViewHolder) {
            final MaterialViewHolder viewHolder = (MaterialViewHolder) holder;
            final BookMedia material = materials.get(position);

            String title = material.getFileNameWithoutExtension();

            viewHolder.titleView.setText(title);
            // Rows are numbered from one, so position 0 shows "1.".
            viewHolder.numberView.setText(String.valueOf(position + 1).concat("."));

            String format = material.getFileExtension();
            viewHolder.formatView.setText(format);

            // divide by 1024 until the value drops below 100 of the current unit
            long size = material.getSize();
            // Used only when the loop never finds a value below 100, i.e. when the size is still
            // 100 or more after four divisions (at least 100 TB): the raw byte count followed by "
            // B".
            String sizeText = String.valueOf(size).concat(" B");
            double dSize = size;
            for (int i = 0; i < MaterialViewHolder.sizeUnits.length; i++) {
                if (dSize < 100) {
                    // Example: 1536 bytes is not below 100, so it is divided to 1.5 at KB and
                    // shows "1.50 KB", while 50 bytes shows "50.00 B". The format uses the default
                    // locale, so the decimal mark may differ.
                    sizeText = String.format("%.2f ", dSize).concat(MaterialViewHolder.sizeUnits[i]);
                    break;
                }
                dSize /= 1024;
            }
            viewHolder.sizeView.setText(sizeText);

            // Opens the material's URL with whatever app handles ACTION_VIEW for it, started from
            // the clicked view's context.
            View.OnClickListener onClickListener = v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(material.getUrl()));
                v.getContext().startActivity(intent);
            };
            holder.itemView.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rv_additional_material, parent, false);
        return new MaterialViewHolder(view);
    }
}
