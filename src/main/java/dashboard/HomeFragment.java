package dashboard;

import androidx.fragment.app.Fragment;

/**
 * The home tab. Its content is not part of this code, so it has no view of its own.
 */
public class HomeFragment extends Fragment {

    /**
     * Takes no arguments, so every instance starts the same.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
}
