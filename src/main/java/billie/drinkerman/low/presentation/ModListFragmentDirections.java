/*
 * Creates the navigation actions that leave the mod list: one to favorites with no arguments, and
 * one to the details screen that carries the required modId. The argument-free action uses the
 * navigation library's ActionOnlyNavDirections with just the action ID. The details action stores
 * modId in a map and turns it into a Bundle when asked. Both expose their action ID through
 * getActionId for the navigation library.
 */
package billie.drinkerman.low.presentation;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import billie.drinkerman.low.R;

import java.util.HashMap;

public class ModListFragmentDirections {
    private ModListFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionModlistToFavoritesFragment() {
        // No arguments are needed, so only the action ID is wrapped.
        return new ActionOnlyNavDirections(R.id.action_modlist_to_favoritesFragment);
    }

    @NonNull
    public static ActionModlistToDetailsFragment actionModlistToDetailsFragment(@NonNull String modId) {
        return new ActionModlistToDetailsFragment(modId);
    }

    public static class ActionModlistToDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionModlistToDetailsFragment(@NonNull String modId) {
            // Rejects null at runtime, so every instance holds a non-null modId from the start.
            if (modId == null) {
                throw new IllegalArgumentException("Argument \"modId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modId", modId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionModlistToDetailsFragment setModId(@NonNull String modId) {
            if (modId == null) {
                throw new IllegalArgumentException("Argument \"modId\" is marked as non-null but was passed a null value.");
            }
            // Replaces the stored value in place and returns this, so the same object can be
            // adjusted before navigating.
            this.arguments.put("modId", modId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing the returned bundle does not alter
            // the stored argument.
            Bundle __result = new Bundle();
            if (arguments.containsKey("modId")) {
                String modId = (String) arguments.get("modId");
                __result.putString("modId", modId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_modlist_to_detailsFragment;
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
            ActionModlistToDetailsFragment that = (ActionModlistToDetailsFragment) object;
            if (arguments.containsKey("modId") != that.arguments.containsKey("modId")) {
                return false;
            }
            // Null-safe value check after the presence check; a mismatch in either makes the
            // objects unequal.
            if (getModId() != null ? !getModId().equals(that.getModId()) : that.getModId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getModId() != null ? getModId().hashCode() : 0);
            // Mixes in the action ID. For example, modId "x" gives 31 * (31 + "x".hashCode()) +
            // actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes both the action ID and modId, so two instances can be told apart in logs.
            return "ActionModlistToDetailsFragment(actionId=" + getActionId() + "){"
                    + "modId=" + getModId()
                    + "}";
        }
    }
}
