/*
 * Carries the single required string argument modId for the details screen and converts it to and
 * from a Bundle. fromBundle reads and validates the value, toBundle writes it back under the same
 * key, and Builder creates or copies an instance in code. All three paths store the value in a raw
 * HashMap keyed by the argument name. Equality and hashing depend only on whether modId is present
 * and on its value.
 */
package billie.drinkerman.low.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; the only key used is modId.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Left empty so fromBundle can fill in the map after validation.
     */
    private DetailsFragmentArgs() {
    }

    private DetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static DetailsFragmentArgs fromBundle(Bundle bundle) {
        DetailsFragmentArgs __result = new DetailsFragmentArgs();
        // Sets the class loader before reading, so any values the bundle has to unparcel can
        // resolve app classes.
        bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
        // Rejects both a missing key and a key holding null, so an instance returned from here
        // always has a non-null modId.
        if (bundle.containsKey("modId")) {
            String modId;
            modId = bundle.getString("modId");
            if (modId == null) {
                throw new IllegalArgumentException("Argument \"modId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("modId", modId);
        } else {
            throw new IllegalArgumentException("Required argument \"modId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getModId() {
        // Every way of creating an instance in this class sets modId, so this returns the value
        // that was validated or copied.
        return (String) arguments.get("modId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the value under the same key fromBundle reads. For example, modId "a" comes back
        // as "a" after toBundle followed by fromBundle.
        if (arguments.containsKey("modId")) {
            String modId = (String) arguments.get("modId");
            __result.putString("modId", modId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DetailsFragmentArgs that = (DetailsFragmentArgs) object;
        if (arguments.containsKey("modId") != that.arguments.containsKey("modId")) {
            return false;
        }
        // Null-safe comparison of the two values; presence was already compared on the line above.
        if (getModId() != null ? !getModId().equals(that.getModId()) : that.getModId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31 multiplier; with a null modId the result is 31 * 1 + 0 = 31.
        result = 31 * result + (getModId() != null ? getModId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailsFragmentArgs{"
                + "modId=" + getModId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so setModId on this builder does not change the original
         * instance.
         */
        public Builder(DetailsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(String modId) {
            if (modId == null) {
                throw new IllegalArgumentException("Argument \"modId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modId", modId);
        }

        @NonNull
        public DetailsFragmentArgs build() {
            // The constructor copies the map, so later setModId calls on this builder leave
            // instances already built unchanged.
            DetailsFragmentArgs result = new DetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setModId(@NonNull String modId) {
            if (modId == null) {
                throw new IllegalArgumentException("Argument \"modId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("modId", modId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getModId() {
            return (String) arguments.get("modId");
        }
    }
}
