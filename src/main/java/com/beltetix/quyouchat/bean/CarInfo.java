package com.beltetix.quyouchat.bean;

/**
 * A mount (car) entrance effect waiting in the queue: its id and SVGA file.
 */
public class CarInfo {
    private int id;
    private String car_svg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCar_svg() {
        return car_svg;
    }

    public void setCar_svg(String car_svg) {
        this.car_svg = car_svg;
    }
}
