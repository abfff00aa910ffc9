/*
 * Shows genre or location groups as rows with one shared tinted icon, the group name and its
 * station count. Tapping a row starts GroupStationsActivity for a result, with that group's name
 * and type as extras. It then refreshes the mini player when the host is a BaseActivity. An empty
 * groups list switches the view type to the row_empty layout.
 */
package com.calteto.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calteto.activities.BaseActivity;
import com.calteto.activities.GroupStationsActivity;
import com.calteto.models.Group;

import java.util.List;

import swmr.zimbabwe.pro.R;

public class GroupAdapter extends RecyclerView.a<GroupAdapter.GroupViewHolder> {

    private LayoutInflater inflater;
    private List<Group> groups;
    /**
     * One drawable is used for every group row, and the holder tints it with colorPrimaryGroups.
     */
    private int iconResId;

    /**
     * The context must be an Activity, since the row click casts the inflater's context to
     * Activity to start the next screen.
     */
    public GroupAdapter(Context context, List<Group> groups, int iconResId) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.iconResId = iconResId;
    }

    @Override
    public GroupViewHolder a(ViewGroup viewGroup, int viewType) {
        return createGroupViewHolder(viewGroup, viewType);
    }

    @Override
    public void a(GroupViewHolder groupViewHolder, int position) {
        bindGroupViewHolder(groupViewHolder, position);
    }

    // View type 1 is the empty row, 0 a group row
    @Override
    public int a(int position) {
        // Depends only on whether the list is empty, so all positions share one type.
        return groups.isEmpty() ? 1 : 0;
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View view;
        GroupViewHolder holder;

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.row_empty, parent, false);
                holder = new GroupViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.row_grouped_station, parent, false);
                holder = new GroupViewHolder(view);
                break;
        }

        return holder;
    }

    public void bindGroupViewHolder(GroupViewHolder holder, int position) {
        // Only group rows are filled; an empty-type row is left as inflated.
        if (a(position) == 0) {
            Group group = groups.get(position);
            holder.profileImage.setImageResource(iconResId);
            holder.titleText.setText(group.getName());
            // For example, a group with 12 stations shows "12 " followed by the stations string
            // resource.
            holder.countText.setText(group.getCount() + " " +
                    inflater.getContext().getResources().getString(R.string.stations));
        }
    }

    @Override
    public int a() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.w {

        private ImageView profileImage;
        private TextView titleText;
        private TextView countText;

        public GroupViewHolder(View v) {
            super(v);

            profileImage = v.findViewById(R.id.row_grouped_station_profile_imageView);
            titleText = v.findViewById(R.id.row_grouped_station_title_textView);
            countText = v.findViewById(R.id.row_grouped_station_count_textView);

            // Null-checked so the holder can also wrap a row_empty view, whose layout may not
            // contain this image.
            if (profileImage != null) {
                profileImage.setColorFilter(inflater.getContext().getResources().getColor(R.color.colorPrimaryGroups));
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = e();
                    Group group = groups.get(position);
                    Intent intent = new Intent(inflater.getContext(), GroupStationsActivity.class);
                    intent.putExtra("group", group.getName());
                    intent.putExtra("group_type", group.getType());
                    Activity activity = (Activity) inflater.getContext();
                    // Uses request code 1; GroupStationsActivity answers RESULT_OK when its
                    // remove-filter action is picked.
                    activity.startActivityForResult(intent, 1);

                    // Other Activity hosts only start the screen, with no mini player update.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).updateMiniPlayer();
                    }
                }
            });
        }
    }
}
