/*
 * Binds image folders to rows showing each folder's name, its image count and a cover image loaded
 * from the folder's album path.
 */
package com.selvavik.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huoli.common.base.AppContext;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.module.entity.media.ImageFolder;
import com.huoli.module.tool.image.ImageLoader;
import com.huoli.widget.adapter.BaseRecyclerAdapter;
import com.huoli.widget.adapter.holder.ExtendBaseViewHolder;
import com.brameria.kaisa.R;

public class ImageFolderAdapter extends BaseRecyclerAdapter<ImageFolder,
        ImageFolderAdapter.FolderViewHolder> {

    public ImageFolderAdapter() {
        super(R.layout.hb_item_list_folder);
    }

    @Override
    protected void convert(FolderViewHolder holder, ImageFolder item) {
        holder.folderName.setText(item.getName());
        // The count is the size of the folder's image list, written as plain decimal text.
        holder.folderSize.setText(String.format("%s", item.getImageInfos().size()));
        // The cover is requested at 76 dp square, converted to pixels with the application
        // context.
        ImageLoader.getInstance().display(item.getAlbumPath(),
                holder.folderCover, -1, -1,
                DisplayUtil.dp2px(AppContext.getContext(), 76.0F),
                DisplayUtil.dp2px(AppContext.getContext(), 76.0F),
                null);
    }


    /**
     * Finds the cover, name and size views once for each inflated row.
     */
    public static class FolderViewHolder extends ExtendBaseViewHolder {

        ImageView folderCover;
        TextView folderName;
        TextView folderSize;

        public FolderViewHolder(View itemView) {
            super(itemView);

            folderCover = (ImageView)itemView.findViewById(R.id.iv_folder);
            folderName = (TextView)itemView.findViewById(R.id.tv_folder_name);
            folderSize = (TextView)itemView.findViewById(R.id.tv_size);
        }
    }
}
