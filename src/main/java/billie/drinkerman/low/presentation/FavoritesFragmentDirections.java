/*
 * Creates the navigation action from the favorites screen to the details screen, pairing the
 * required modId argument with the action's resource ID. The static factory is the only entry
 * point, because the action's constructor is private. The resulting object exposes getArguments
 * and getActionId for the navigation library to consume. Equality and hashing cover both the
 * argument and the action ID.
 */
package billie.drinkerman.low.presentation;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import billie.drinkerman.low.R;

import java.util.HashMap;

public class FavoritesFragmentDirections {
    /**
     * Private, because only the static factory is offered and no instances of this holder are
     * made.
     */
    private FavoritesFragmentDirections() {
    }

    @NonNull
    public static ActionFavoritesFragmentToDetailsFragment actionFavoritesFragmentToDetailsFragment(@NonNull String modId) {
        return new ActionFavoritesFragmentToDetailsFragment(modId);
    }

    public static class ActionFavoritesFragmentToDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFavoritesFragmentToDetailsFragment(@NonNull String modId) {
            // Null is rejected at runtime as well, because the non-null annotation alone does not
            // stop a null from being passed.
            if (modId == null) {
                throw new IllegalArgumentException("Argument \"modId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modId", modId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFavoritesFragmentToDetailsFragment setModId(@NonNull String modId) {
            if (modId == null) {
                throw new IllegalArgumentException("Argument \"modId\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the previous value and returns this, so calls can be chained.
            this.arguments.put("modId", modId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present after construction, so the bundle always carries modId as
            // a string.
            if (arguments.containsKey("modId")) {
                String modId = (String) arguments.get("modId");
                __result.putString("modId", modId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed ID of the navigation action this object triggers.
            return R.id.action_favoritesFragment_to_detailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getModId() {
            return (String) arguments.get("modId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFavoritesFragmentToDetailsFragment that = (ActionFavoritesFragmentToDetailsFragment) object;
            if (arguments.containsKey("modId") != that.arguments.containsKey("modId")) {
                return false;
            }
            if (getModId() != null ? !getModId().equals(that.getModId()) : that.getModId() != null) {
                return false;
            }
            // Compares action IDs as well. Two objects of this class always return the same
            // constant here, so in practice equality rests on modId.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getModId() != null ? getModId().hashCode() : 0);
            // Folds in the action ID after modId; with a null modId the result is 31 * 31 +
            // actionId = 961 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFavoritesFragmentToDetailsFragment(actionId=" + getActionId() + "){"
                    + "modId=" + getModId()
                    + "}";
        }
    }
}
