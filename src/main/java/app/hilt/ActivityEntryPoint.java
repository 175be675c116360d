/*
 * Empty marker type whose class object is passed to CharUtils.getEntryPoint.
 */
package app.hilt;

interface ActivityEntryPoint
{
}
