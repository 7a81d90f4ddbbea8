/*
 * A Callable whose result depends on index. Index 0 parses the episode URL at once and wraps the
 * result in a one-item Observable. Index 1 returns an Observable that parses only when subscribed.
 * Any other value returns the parse result itself.
 */
package app.episodes.callable;

import com.oblelio.anixart.database.entity.episode.Episode;
import com.oblelio.anixart.parser.Parser;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;

import java.util.concurrent.Callable;

public final class EpisodeParserCallable implements Callable<Object> {

    public final int index;

    public final Episode episode;

    public EpisodeParserCallable(Episode episode, int i) {
        this.index = i;
        this.episode = episode;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.index) {
            case 0:
                return Observable.just(Parser.Companion.parse(this.episode.getUrl()));
            case 1:
                // The inner instance has index 2 and so reaches default. Subscribing calls it and
                // emits the parse result.
                return new ObservableFromCallable(new EpisodeParserCallable(this.episode, 2));
            default:
                return Parser.Companion.parse(this.episode.getUrl());
        }
    }
}
