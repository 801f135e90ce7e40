package xtream

/** The IPTV panel's player_api.php service, as the bootstrap view model names it. */
typealias ApiService = api.ApiService
