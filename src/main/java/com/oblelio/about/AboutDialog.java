/*
 * Shows a one-time styled alert dialog and then restyles its framework views once it is on screen.
 * On the first call a private preferences entry records the files directory, and every later call
 * returns null straight away. The dialog gets its title, an asset icon and a URL-encoded message,
 * and is shown with a reflective retry. It is then sized to a share of the screen width chosen by
 * density, and its title, icon, message and button views are looked up by id, decoded and
 * restyled. The loaded typeface is returned.
 */
package com.oblelio.about;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;

public class AboutDialog {
    public static Object display(final Context context) {
        Object type = null;
        // Show only once: remember the files dir on first run
        if (type == null) {
            // The preferences file is named after the package, and a non-empty stored path means
            // the dialog was already shown once, so the method returns null.
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            if (!preferences.getString("files_dir", "").equals("")) return null;
            preferences.edit().putString("files_dir", context.getFilesDir().getAbsolutePath()).apply();
        }

        // Config
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        int titleTextColor = Color.parseColor("#FF252525");
        int messageTextColor = Color.parseColor("#FFFFFFFF");
        int positiveButtonColor = Color.parseColor("#FFCFF04D");
        int neutralButtonColor = Color.parseColor("#FFFFFFFF");
        int backgroundColor = Color.parseColor("#FF252525");
        int accentColor = Color.parseColor("#FFCFF04D");
        BitmapDrawable icon = null;

        // Image
        try (InputStream iconStream = context.getAssets().open("samplemaker.png")) {icon = (BitmapDrawable) BitmapDrawable.createFromStream(iconStream, null);}
        catch (Exception e) {android.os.Process.killProcess(android.os.Process.myPid());}

        // Build
        Dialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
            .setTitle("samplemaker+ID")
            .setIcon(icon)
            .setMessage("%D0%9C%D0%BE%D0%B4+%D1%81%D0%B4%D0%B5%D0%BB%D0%B0%D0%BD+wowlikon+%D1%81+%D0%BD%D0%BE%D0%B2%D1%8B%D1%8B%D0%BC%D0%B8+%D1%84%D1%83%D0%BD%D0%BA%D1%86%D0%B8%D1%8F%D0%BC%D0%B8%21%0A%0A%D0%A1%D0%B4%D0%B5%D0%BB%D0%B0%D0%BD%D0%BE+%D1%81+%E2%9D%A4%EF%B8%8F+%D0%BE%D1%82+wowlikon")
            .setPositiveButton("Мы в Telegram", new TelegramLinkListener())
            .setNeutralButton("Понятно", new DismissListener())
            .setCancelable(false)
            .create();
        // Window background with a 20-pixel corner radius, filled and tinted with the dark
        // background color.
        RoundedDrawable roundedDrawable = new RoundedDrawable().fill(backgroundColor, 20);
        dialog.getWindow().setBackgroundDrawable(roundedDrawable);
        // The dialog must be shown before the findViewById calls below, because AlertDialog builds
        // its content views when it is first shown.
        dialog.show();
        if (dialog.isShowing() == false) {
            dialog.show();
        }

        // Show again through reflection if still hidden
        try {
            // Looks up isShowing and show reflectively on the runtime class and calls show again
            // if the dialog still reports hidden; any reflection failure kills the process.
            Method method = dialog.getClass().getMethod("isShowing");

            if (method.invoke(dialog) == Boolean.FALSE) {
                method = dialog.getClass().getMethod("show");
                method.invoke(dialog);
            }
        }
        catch (Exception e) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Scale dialog width by screen density
        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels;
        int density = dm.densityDpi;
        float percentage;
        // Higher-density screens get a smaller share: for example 1440 px wide at 640 dpi gives
        // 0.6 × 1440 = 864 px, while 1080 px at 480 dpi gives 0.75 × 1080 = 810 px.
        if (density >= 960) { percentage = 0.5f; }
        else if (density >= 640) { percentage = 0.6f; }
        else { percentage = 0.75f; }

        width *= percentage;

        // Set Alert Window Size
        dialog.getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // title_template and alertTitle are framework ids that are not public in android.R, so
        // they are resolved by name in the android package.
        LinearLayout titleTemplate = (LinearLayout) dialog.findViewById(context.getResources().getIdentifier("title_template", "id", "android"));
        ImageView iconImageView = (ImageView) dialog.findViewById(android.R.id.icon);
        TextView title = (TextView) dialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
        Button neutralButton = (Button) dialog.findViewById(android.R.id.button3);

        // Decode URL-encoded message and title
        try {
            // URLDecoder turns '+' into a space and %XX byte runs into UTF-8 characters, and a
            // malformed sequence falls through to the fixed error text.
            String messageText = URLDecoder.decode(message.getText().toString(), "UTF-8");
            message.setText(messageText);
        } catch (Exception e) {
            message.setText("Error: failed to decode one or multiple special characters");
        }
        try {
            String titleText = URLDecoder.decode(title.getText().toString(), "UTF-8");
            title.setText(titleText);
        } catch (Exception e) {
            title.setText("Unknown special characters");
        }

        // Converts dp to pixels with the display density; at 480 dpi (factor 3) 20 dp becomes 60
        // px and 15 dp becomes 45 px.
        int paddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        int paddingTopBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        titleTemplate.setBackgroundColor(accentColor);
        titleTemplate.setGravity(Gravity.CENTER);
        titleTemplate.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);

        // The icon becomes a 65 dp square stretched to fit, with a 15 dp gap before the title.
        int imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, dm);
        int rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        layoutParams.rightMargin = rightMargin;
        iconImageView.setLayoutParams(layoutParams);
        iconImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        message.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(messageTextColor);
        message.setTypeface(typeface);

        // Keeps the bold style only if the loaded typeface is itself bold.
        title.setTypeface(typeface, typeface.isBold() ? Typeface.BOLD : Typeface.NORMAL);
        title.setTextColor(titleTextColor);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Titles longer than two lines are cut with a trailing ellipsis.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);

        positiveButton.setTextColor(positiveButtonColor);
        positiveButton.setTypeface(typeface);
        neutralButton.setTextColor(neutralButtonColor);
        neutralButton.setTypeface(typeface);

        return typeface;
    }
}
