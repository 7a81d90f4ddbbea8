package com.oblelio.anixart.presentation.main;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

// Пустой ViewState без команд.
public class NoOpView$$State extends MvpViewState<NoOpView> implements NoOpView {
}
