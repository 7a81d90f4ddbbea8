/*
 * An RxJava Consumer that passes each item it receives to a Kotlin one-argument function, so a
 * Kotlin lambda can be used where RxJava expects a Consumer. The index field selects one of the
 * switch branches: cases 0 through 28, plus default. Every branch makes the same call to
 * function.invoke(obj) and returns, so the index has no effect on behaviour and any int is
 * accepted. The function's return value is discarded.
 */
package app.rx.consumer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer<Object> {

    /**
     * Any int is valid. Negative values and values above 28 go to the default branch, which acts
     * like the numbered cases.
     */
    public final int index;

    /**
     * This is a raw Function1, so nothing checks the item type here. If the item does not fit the
     * function's parameter, the failure appears only inside invoke.
     */
    public final Function1 function;

    public FunctionConsumer(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // There is no catch here, so anything the function throws leaves accept unchanged.
        switch (this.index) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            case 17:
                this.function.invoke(obj);
                return;
            case 18:
                this.function.invoke(obj);
                return;
            case 19:
                this.function.invoke(obj);
                return;
            case 20:
                this.function.invoke(obj);
                return;
            case 21:
                this.function.invoke(obj);
                return;
            case 22:
                this.function.invoke(obj);
                return;
            case 23:
                this.function.invoke(obj);
                return;
            case 24:
                this.function.invoke(obj);
                return;
            case 25:
                this.function.invoke(obj);
                return;
            case 26:
                this.function.invoke(obj);
                return;
            case 27:
                this.function.invoke(obj);
                return;
            case 28:
                this.function.invoke(obj);
                return;
            // Reached by index values such as 29 or -1, with the same result as every case above.
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
