package ru.calvovel.tea
