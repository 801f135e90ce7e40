package app.network

/** The Xtream panel API (api.ApiService) under the name the catalog sync imports it by. */
typealias ApiService = api.ApiService
