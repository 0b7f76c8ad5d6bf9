// Stand-in name for the Google Mobile Ads SDK LoadAdError (GMA SDK, not on Maven Central).
package adload

typealias AdLoadError = ads.LoadError
