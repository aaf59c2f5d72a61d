package com.selvonex.gallery.preview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvonex.image.Aldusso;

/**
 * this is the {@link Fragment} that hold an image in the {@link GalleryPreview}
 *
 * @see ViewPager
 * @see GalleryPreview
 */
public class PreviewPage extends Fragment {

    /**
     * the key of the argument where is the image path
     */
    public static final String PREVIEW_PATH_KEY = "preview_path_key";

    /**
     * the key of the argument where is the placeholder
     */
    public static final String PLACEHOLDER_KEY = "placeholder_key";

    /**
     * return a view with the image at the argument path, loaded with {@link Aldusso}
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the arguments that PreviewPageAdapter.getItem sets. Without them getArguments
        // returns null here.
        final ImageView source = new ImageView(getActivity());
        final String preview = getArguments().getString(PREVIEW_PATH_KEY);
        Aldusso.with(getContext()).from("file://" + preview).placeholder(getArguments().getInt(PLACEHOLDER_KEY)).into(source);
        return source;
    }
}
