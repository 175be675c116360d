/*
 * Contract for turning one MapValue into another, given a MarkerSet.
 */
package mapping;

import markers.MarkerSet;

import values.MapValue;

public interface Mapper {
    MapValue map(MapValue input, MarkerSet markers);
}
