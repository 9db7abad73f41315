/*
 * Shows a horizontal list of eight text categories that the user can toggle on and off, and starts
 * a looping video in the host activity's pols VideoView. The texts array supplies each position's
 * label, and the parallel selected array records 0 for off and 1 for on. The adapter reads both on
 * every bind, and a click flips the matching selected entry and asks the adapter to redraw.
 * Selection lives only in this fragment instance's fields.
 */
package billie.drinkerman.low.fragments;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billie.drinkerman.low.R;

public class InteractionFragment extends Fragment {
    /**
     * Label string resources, one per list item. Its length sets the item count, so it must stay
     * the same size as selected.
     */
    int texts[] = {R.string.gjondkrv, R.string.gsijobhrjgios, R.string.sgsriuhejofs, R.string.sgejiosfkpes, R.string.sgneisjoflks, R.string.sefsbnifeoijfne, R.string.serjiofsoefiuw, R.string.dgnjbhsres};
    /**
     * Per-item selection flags indexed by adapter position: 0 draws the blue image, and any other
     * value draws the yellow one.
     */
    int selected[] = {0,0,0,0,0,0,0,0};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_interaction, container,false);
        // The VideoView is looked up in the activity's layout, not this fragment's, so the host
        // must contain a view with ID pols.
        VideoView videoView = getActivity().findViewById(R.id.pols);
        videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.intro));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the prepared player so the clip restarts by itself. Playback
                // starts only once preparation has finished.
                mp.setLooping(true);
                videoView.start();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the categories scroll sideways.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<MyViewHolder>() {
            @NonNull
            @Override
            public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(getLayoutInflater().inflate(R.layout.item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.imageCategory);
                TextView textView = holder.itemView.findViewById(R.id.textCategory);
                // The drawable is chosen from selected on every bind because holders are reused.
                // For example, after position 2 is toggled on, whichever holder shows position 2
                // gets the yellow image.
                if(selected[position] == 0){
                    imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.blue));
                }
                else{
                    imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.yellow));
                }
                textView.setText(getString(texts[position]));
                // Tapping a category toggles its selection state.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selected[position] == 0){
                            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.yellow));
                            selected[position] = 1;
                        }
                        else{
                            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.blue));
                            selected[position] = 0;
                        }
                        // Rebinding every item re-reads selected, so all visible items match the
                        // flags, even though the clicked image was already updated above.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Tied to texts, so an entry in texts without a matching one in selected would go
                // out of range in onBindViewHolder.
                return texts.length;
            }
        });
        return view;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
