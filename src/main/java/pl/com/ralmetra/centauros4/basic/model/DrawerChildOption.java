package pl.com.ralmetra.centauros4.basic.model;

/**
 * An entry of DrawerParentOption.childOptions. Nothing reads its contents yet.
 */
public class DrawerChildOption {
}
