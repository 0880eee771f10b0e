/*
 * Stores the selected language as JSON and a premium flag in the private app_prefs
 * SharedPreferences. getLanguage parses the JSON with Gson leniently, rejects trailing content and
 * falls back to English when nothing is stored or the document is empty; setLanguage writes the
 * JSON it reads. isPremium and setPremium read and write the flag, which defaults to false.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.selronor.digitalcompass.di.App;
import com.selronor.digitalcompass.domain.model.LanguageModel;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

/**
 * Utility class to manage application preferences using a
 * simple key-value storage mechanism.
 * This object uses the [SharedPreferences] API
 * to store and retrieve user-specific or app-wide settings.
 *
 */
public abstract class AppPreferences {

    /**
     * Initialized when the class first loads, so App.instance must be set before any member here
     * is used; every method shares this one instance.
     */
    public static final SharedPreferences prefs = App.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

    /**
     * Returns the currently selected language.
     *
     * If no language is set, defaults to English.
     *
     * @return LanguageModel representing the selected language.
     */
    public static LanguageModel getLanguage(){
        // A null result means the key was never written, so parsing is skipped and the default
        // below applies.
        String json = prefs.getString("SELECTED_LANGUAGE", null);
        Object result = null;

        if (json != null){
            Gson gson = new Gson();
            Class type = LanguageModel.class;
            TypeToken typeToken = TypeToken.get(LanguageModel.class);
            StringReader stringReader = new StringReader(json);
            JsonReader reader = new JsonReader(stringReader);
            boolean isEmpty = true;
            // Lenient mode accepts loosely formed JSON, such as unquoted names, while reading the
            // value; finally resets it to strict before the trailing check.
            reader.setLenient(true);
            try {
                // Peeking first tells an empty document, which throws EOFException while isEmpty
                // is still true, from one that ends in the middle of a value.
                reader.peek();
                isEmpty = false;
                result = gson.getAdapter(typeToken).read(reader);
            } catch (EOFException e) {
                // an empty document reads as null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // Rethrows with a message prefix, keeping the original error as the cause.
                String message = "AssertionError (GSON 2.10.1): " + e.getMessage();
                throw new AssertionError(message, e);
            } finally {
                reader.setLenient(false);
            }
            if (result != null) {
                try {
                    // Trailing tokens after the value, e.g. two objects in a row, fail instead of
                    // being ignored.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                }
            }
            // primitive types are cast through their wrapper classes
            if (type == int.class) {
                type = Integer.class;
            } else if (type == float.class) {
                type = Float.class;
            } else if (type == byte.class) {
                type = Byte.class;
            } else if (type == double.class) {
                type = Double.class;
            } else if (type == long.class) {
                type = Long.class;
            } else if (type == char.class) {
                type = Character.class;
            } else if (type == boolean.class) {
                type = Boolean.class;
            } else if (type == short.class) {
                type = Short.class;
            } else if (type == void.class) {
                type = Void.class;
            }
            // Casting null succeeds, so an empty document still reaches the default below.
            result = type.cast(result);
        }
        LanguageModel language = (LanguageModel) result;
        // Covers both a missing key and a stored JSON null.
        if(language == null){
            // default
            language = new LanguageModel("English","English", "en", false);
        }

        return language;
    }


    /**
     * Stores the chosen language as JSON under SELECTED_LANGUAGE, where getLanguage reads it.
     */
    public static void setLanguage(LanguageModel language) {
        // apply updates the in-memory value at once, so getLanguage sees it immediately, and
        // writes to disk in the background.
        prefs.edit().putString("SELECTED_LANGUAGE", new Gson().toJson(language)).apply();
    }

    public static boolean isPremium() {
        return prefs.getBoolean("IS_PREMIUM", false);
    }

    public static void setPremium(boolean isPremium) {
        SharedPreferences sharedPreferences = AppPreferences.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_PREMIUM", isPremium);
        // Like setLanguage, apply makes the flag visible to isPremium at once and saves it to disk
        // in the background.
        edit.apply();
    }

}
