/*
 * Builds a fixed title bar in code: a dark background holding a 44dp row with a left-aligned back
 * label and a centred title. The back label shows an image loaded from assets and, when tapped,
 * finishes the hosting screen, so the bar must be created with an Activity context. Callers set
 * the title text afterwards through setTitle.
 */
package platform.cston.httplib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import platform.cston.httplib.common.util.AndroidUtil;

public final class TitleBar extends RelativeLayout {

    private TextView titleView;

    Context context;

    public TitleBar(final Context context) {
        super(context);
        this.context = context;

        setBackgroundColor(Color.parseColor("#FF333333"));

        Bitmap imageBitmap = AndroidUtil.loadAssetBitmap(context, "cst_platform_head_back_btn_on.png");
        Drawable drawable = new BitmapDrawable(getResources(), imageBitmap);
        // setCompoundDrawables draws the drawable within its own bounds, so they are set here to
        // its minimum size; with the default empty bounds the icon would take no space.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // dpToPx converts density-independent units, so the row is 44dp tall on any screen
        // density; the 5dp margin and 4dp padding below work the same way.
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtil.dpToPx(44));
        RelativeLayout titleLayout = new RelativeLayout(context);
        addView(titleLayout, titleParams);

        LayoutParams returnButtonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        returnButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        returnButtonParams.setMargins(AndroidUtil.dpToPx(5), 0, 0, 0);
        TextView returnTextView = new TextView(context);
        returnTextView.setText("返回");
        returnTextView.setTextColor(Color.parseColor("#ffcc00"));
        returnTextView.setTextSize(18);
        returnTextView.setCompoundDrawablePadding(AndroidUtil.dpToPx(4));
        returnTextView.setCompoundDrawables(drawable, null, null, null);
        returnTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Casts the stored context to Activity on each tap; a context that is not an Activity
        // throws ClassCastException here.
        returnTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) TitleBar.this.context).finish();
            }
        });
        titleLayout.addView(returnTextView, returnButtonParams);

        LayoutParams titleTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#ffcc00"));
        titleView.setTextSize(20);
        titleLayout.addView(titleView, titleTextParams);
    }

    /**
     * A null title is ignored and keeps the current text.
     */
    public void setTitle(String title) {
        if (title == null) {
            return;
        }
        titleView.setText(title);
    }

}
