/*
 * Shows the held PopupMenu on every click, whatever kind the listener was built with.
 */
package app.article;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment;

/**
 * Click listener that forwards every click kind to the popup menu's helper.
 */
public final class ArticleMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final PopupMenu menu;

    public ArticleMenuClickListener(PopupMenu menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends by calling show on the same menu, including default for kinds other
        // than 0 and 1, so the kind passed in does not change what the user sees.
        switch (this.kind) {
            case 0:
                ArticleFragment.Companion companion = ArticleFragment.Companion;
                this.menu.show();
                break;
            case 1:
                this.menu.show();
                break;
            default:
                this.menu.show();
                break;
        }
    }

}
