package com.oblelio.anixart.network.api

/** No caller in the tree yet; methods come with the jobs that call them. */
interface ReleaseVideoFavoriteApi
