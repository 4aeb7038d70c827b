package tasks

typealias GeocoderHost = q4.h_2
