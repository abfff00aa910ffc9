/*
 * Binds stations to rows showing name, location, genre and an image that Picasso loads from the
 * station's URL. A missing URL or a failed load shows a colored placeholder with a letter of the
 * name instead. An empty list still reports one row, drawn with the row_empty layout. Taps on
 * station rows pass their position to OnItemClickListener, which GroupStationsActivity uses to
 * open the player.
 */
package com.calteto.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calteto.models.Station;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import swmr.zimbabwe.pro.R;

public class StationAdapter extends RecyclerView.a<StationAdapter.StationViewHolder> {

    private LayoutInflater inflater;
    private List<Station> stations;
    /**
     * Called on every station row tap without a null check, so it must be non-null.
     */
    private OnItemClickListener listener;
    /**
     * The palette is read once from R.array.colors; showPlaceholder takes a modulo by its length,
     * so it must not be empty.
     */
    private int[] colors;

    /**
     * The stations list is kept by reference, not copied, so it must be non-null.
     */
    public StationAdapter(Context context, List<Station> stations, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.stations = stations;
        this.listener = listener;
        colors = context.getResources().getIntArray(R.array.colors);
    }

    @Override
    public StationViewHolder a(ViewGroup viewGroup, int viewType) {
        return createStationViewHolder(viewGroup, viewType);
    }

    @Override
    public void a(StationViewHolder stationViewHolder, int position) {
        bindStationViewHolder(stationViewHolder, position);
    }

    // View type 1 is the empty row, 0 a station row
    @Override
    public int a(int position) {
        // Together with the one-row count from a(), this yields a single row_empty row for an
        // empty list.
        return stations.isEmpty() ? 1 : 0;
    }

    public StationViewHolder createStationViewHolder(ViewGroup parent, int viewType) {
        View view;
        StationViewHolder holder;

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.row_empty, parent, false);
                holder = new StationViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.row_station, parent, false);
                holder = new StationViewHolder(view);
                break;
        }

        return holder;
    }

    public void bindStationViewHolder(final StationViewHolder holder, int position) {
        if (a(position) == 0) {
            final Station station = stations.get(position);
            holder.titleText.setText(station.getName());
            holder.locationText.setText(station.getLocation());
            holder.genreText.setText(station.getGenre());
            // Cleared because holders are reused; a letter from an earlier placeholder would
            // otherwise stay visible beside the loaded image.
            holder.profileText.setText("");

            if (station.getImageUrl() != null) {
                // Removes a placeholder background left by an earlier binding of this reused
                // holder.
                holder.profileImage.setBackground(null);

                Picasso.with(inflater.getContext())
                    .load(station.getImageUrl())
                    .into(holder.profileImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // A failed load falls back to the same placeholder as a missing URL.
                            showPlaceholder(holder.profileImage, holder.profileText, station);
                        }
                    });
            } else {
                showPlaceholder(holder.profileImage, holder.profileText, station);
            }
        }
    }

    /**
     * Clears the image, colors the background by the station name and shows one letter of the
     * name, which must be non-empty.
     */
    private void showPlaceholder(ImageView imageView, TextView textView, Station station) {
        imageView.setImageBitmap(null);

        // Pick a background color from characters of the station name
        int index = (Character.getNumericValue(station.getName().charAt(0)) +
                Character.getNumericValue(station.getName().charAt(station.getName().length() / 2)) +
                Character.getNumericValue(station.getName().charAt(station.getName().length() - 1))) % colors.length;

        // getNumericValue gives 10 to 35 for letters, 0 to 9 for digits and -1 for most other
        // characters. "Abc" sums 10+11+12 = 33, which with 8 colors picks index 1. A negative sum
        // leaves a negative remainder and falls back to index 0.
        if (index < 0) {
            index = 0;
        }

        // mutate() gives this row its own drawable state, so setColor does not recolor other views
        // using no_image_item_background.
        GradientDrawable drawable = (GradientDrawable) inflater.getContext().getResources().getDrawable(R.drawable.no_image_item_background).mutate();
        drawable.setColor(colors[index]);
        imageView.setBackground(drawable);

        String name = station.getName();

        // The match ignores case, so "Radio Hit FM" becomes "Hit FM" and the placeholder shows H
        // rather than R.
        if (name.toLowerCase().startsWith("radio ")) {
            name = name.substring(6, name.length());
        }

        textView.setText(String.valueOf(name.charAt(0)));
    }

    @Override
    public int a() {
        // Reports one row for an empty list so the row_empty layout appears.
        return stations.size() > 0 ? stations.size() : 1;
    }

    class StationViewHolder extends RecyclerView.w {

        private ImageView profileImage;
        private TextView profileText;
        private TextView titleText;
        private TextView locationText;
        private TextView genreText;

        public StationViewHolder(View v) {
            super(v);

            profileImage = v.findViewById(R.id.row_station_profile_imageView);
            profileText = v.findViewById(R.id.row_station_profile_textView);
            titleText = v.findViewById(R.id.row_station_title_textView);
            locationText = v.findViewById(R.id.row_station_location_textView);
            genreText = v.findViewById(R.id.row_station_genre_textView);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only station rows reach the listener; taps on the empty row are ignored.
                    if (a(e()) == 0) {
                        listener.onItemClick(e());
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter position of the tapped station row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
