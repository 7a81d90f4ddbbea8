/*
 * An RxJava Action that, when run, tells the bookmarks tab presenter's view state to hide its
 * progress view and then its refresh view. It can be passed wherever RxJava takes an Action, such
 * as a completion callback.
 */
package app.bookmarks.action;

import com.oblelio.anixart.presentation.main.bookmarks.BookmarksTabPresenter;

import io.reactivex.functions.Action;

public final class BookmarksTabAction implements Action {

    /**
     * Picks a branch of the switch in run. Every branch, including default for values other than 0
     * to 2, makes the same two hide calls.
     */
    public final int index;

    public final BookmarksTabPresenter presenter;

    public BookmarksTabAction(BookmarksTabPresenter bookmarksTabPresenter, int i) {
        this.index = i;
        this.presenter = bookmarksTabPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.index;
        BookmarksTabPresenter bookmarksTabPresenter = this.presenter;
        switch (i) {
            case 0:
                bookmarksTabPresenter.getViewState().hideProgressView();
                bookmarksTabPresenter.getViewState().hideRefreshView();
                return;
            case 1:
                bookmarksTabPresenter.getViewState().hideProgressView();
                bookmarksTabPresenter.getViewState().hideRefreshView();
                return;
            case 2:
                bookmarksTabPresenter.getViewState().hideProgressView();
                bookmarksTabPresenter.getViewState().hideRefreshView();
                return;
            default:
                bookmarksTabPresenter.getViewState().hideProgressView();
                bookmarksTabPresenter.getViewState().hideRefreshView();
                return;
        }
    }
}
